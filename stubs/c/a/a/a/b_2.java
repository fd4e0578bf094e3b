// Stand-in for Play billing's AcknowledgePurchaseResponseListener (com.android.billingclient, not served here).
package c.a.a.a;

public interface b_2 {
    void a(s result);
}
