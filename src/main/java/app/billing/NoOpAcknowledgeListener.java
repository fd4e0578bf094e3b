/*
 * Acknowledgement listener that ignores each result; the private constructor leaves instance as
 * the single object.
 */
package app.billing;

import c.a.a.a.b_2;
import c.a.a.a.s;

public final class NoOpAcknowledgeListener implements b_2 {

    private NoOpAcknowledgeListener() {
    }

    public final void a(s result) {
    }

    public static final NoOpAcknowledgeListener instance = new NoOpAcknowledgeListener();
}
