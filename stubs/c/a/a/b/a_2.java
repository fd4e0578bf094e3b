// Stand-in for Play billing's BillingHelper (com.android.billingclient, not served here): the
// client's log and the fields of a store answer.
package c.a.a.b;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    public static void b(String tag, String message) {
        Log.v(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    /** The answer's response code: 6 (error) without an answer, 0 when the answer names none. */
    public static int b(Bundle answer, String tag) {
        if (answer == null) {
            c(tag, "Unexpected null bundle received!");
            return 6;
        }
        return answer.getInt("RESPONSE_CODE", 0);
    }

    public static String a(Bundle answer, String tag) {
        return answer == null ? "" : answer.getString("DEBUG_MESSAGE", "");
    }
}
