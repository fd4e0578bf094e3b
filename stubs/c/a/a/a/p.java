// Stand-in for Play billing's query of owned purchases (com.android.billingclient, not served here).
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class p implements Callable<u.a_2> {
    public final l client;
    public final String type;

    public p(l client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public u.a_2 call() {
        Bundle answer = client.store.a(type);
        return new u.a_2(l.result(answer), u.a(answer));
    }
}
