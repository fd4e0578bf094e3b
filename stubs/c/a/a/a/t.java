// Stand-in for Play billing's BillingResults (com.android.billingclient, not served here): the results the client gives of itself, by the response codes of the billing API.
package c.a.a.a;

public final class t {
    public static final s b = new s(-2, "Acknowledge is not supported.");
    public static final s c_4 = new s(3, "Billing service unavailable on device.");
    public static final s d = new s(5, "Client is already connecting.");
    public static final s f = new s(5, "Invalid SKU type.");
    public static final s g = new s(-2, "Extra params are not supported.");
    public static final s h = new s(-2, "Feature is not supported.");
    public static final s i = new s(5, "Invalid purchase token.");
    public static final s j = new s(6, "Service error.");
    public static final s k = new s(5, "SKU can't be null.");
    public static final s l = new s(5, "SKU type can't be null.");
    public static final s m = new s(0, "");
    public static final s n = new s(-1, "Service disconnected.");
    public static final s o = new s(-3, "Service timed out.");
    public static final s p = new s(-2, "Subscriptions are not supported.");
    public static final s q = new s(-2, "Subscription update is not supported.");
    public static final s r = new s(5, "Unsupported feature.");

    private t() {
    }
}
