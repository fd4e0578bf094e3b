// Stand-in for Play billing's acknowledge call (com.android.billingclient, not served here): asks the store on the worker and tells
// the listener on the main thread.
package c.a.a.a;

import java.util.concurrent.Callable;

public class j implements Callable<Void> {
    public final l client;
    public final a_2 params;
    public final b_2 listener;

    public j(l client, a_2 params, b_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        int code = client.store.c(params.b);
        client.post(() -> listener.a(new s(code, "")));
        return null;
    }
}
