// Stand-in for Play billing's BillingClient (com.android.billingclient, not served here).
package c.a.a.a;

public abstract class d_2 {
    /** Whether the client is connected to the store. */
    public abstract boolean b();

    /** Ends the connection; the client can't be used again. */
    public abstract void a();
}
