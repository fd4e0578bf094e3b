// Stand-in for Play billing's SkuDetails (com.android.billingclient, not served here): the store's JSON of one product, in b.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class w {
    public final JSONObject b;

    public w(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The token that a buy intent names the product by. */
    public String a() {
        return b.optString("skuDetailsToken");
    }
}
