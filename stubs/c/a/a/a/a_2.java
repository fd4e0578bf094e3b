// Stand-in for Play billing's AcknowledgePurchaseParams (com.android.billingclient, not served here): a is the developer payload, b the purchase token.
package c.a.a.a;

public class a_2 {
    public String a;
    public String b;

    public a_2(Object unused) {
    }
}
