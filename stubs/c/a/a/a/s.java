// Stand-in for Play billing's BillingResult (com.android.billingclient, not served here): a response code (0 is OK) and a debug message.
package c.a.a.a;

public class s {
    public final int a;
    public final String b;

    public s(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }

    public static b_2 a() {
        return new b_2();
    }

    public static class b_2 {
        public int a;
        public String b = "";

        public s a() {
            return new s(a, b);
        }
    }
}
