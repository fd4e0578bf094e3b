// Stand-in for Play billing's Purchase (com.android.billingclient, not served here): the store's JSON of one purchase, in c_4.
package c.a.a.a;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class u {
    public final JSONObject c_4;

    /**
     * Play billing's Purchase also takes the signature.
     */
    public u(String json) throws JSONException {
        this.c_4 = new JSONObject(json);
    }

    /** The purchases in a store answer; an entry that is no JSON object is left out. */
    public static List<u> a(Bundle answer) {
        List<u> purchases = new ArrayList<>();
        List<String> list = answer == null ? null : answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (list != null) {
            for (String json : list) {
                try {
                    purchases.add(new u(json));
                } catch (JSONException e) {
                    c.a.a.b.a_2.c("BillingClient", "Got an exception trying to decode the purchase: " + e);
                }
            }
        }
        return purchases;
    }

    /** PurchasesResult: the purchases (a) and the result of the query (b). */
    public static class a_2 {
        public final List<u> a;
        public final s b;

        public a_2(s result, List<u> purchases) {
            this.a = purchases;
            this.b = result;
        }
    }
}
