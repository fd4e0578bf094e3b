// Stand-in for Play billing's BillingFlowParams (com.android.billingclient, not served here): a the product, b the product replaced, c the account id, d the vr flag, e the proration mode, f the developer id.
package c.a.a.a;

public class r {
    public w a;
    public String b;
    public String c;
    public boolean d;
    public int e;
    public String f;

    public String a() {
        return c;
    }

    public String b() {
        return f;
    }

    public int c() {
        return e;
    }

    public boolean d() {
        return d;
    }
}
