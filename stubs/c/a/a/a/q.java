// Stand-in for Play billing's BillingClientStateListener (com.android.billingclient, not served here): told the result of a connection's setup.
package c.a.a.a;

/**
 * Lacks onBillingServiceDisconnected.
 */
public interface q {
    void a(s result);
}
