// Stand-in for Play billing's timeout of the product details query (com.android.billingclient, not served here).
package c.a.a.a;

public class g_2 implements Runnable {
    public final l client;
    public final x listener;

    public g_2(l client, x listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.o, null);
    }
}
