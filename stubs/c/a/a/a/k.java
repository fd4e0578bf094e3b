// Stand-in for Play billing's timeout of the acknowledge call (com.android.billingclient, not served here).
package c.a.a.a;

public class k implements Runnable {
    public final l client;
    public final b_2 listener;

    public k(l client, b_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.o);
    }
}
