// Stand-in for Play billing's query of product details (com.android.billingclient, not served here): asks the store on the worker and
// tells the listener on the main thread.
package c.a.a.a;

import android.os.Bundle;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class f_2 implements Callable<Void> {
    public final l client;
    public final String type;
    public final ArrayList<String> skus;
    public final x listener;

    public f_2(l client, String type, ArrayList<String> skus, x listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // All SKUs go in one request; Play billing asks in batches of 20.
        Bundle answer = client.store.a(type, skus);
        s result = l.result(answer);
        List<w> details = new ArrayList<>();
        List<String> list = answer == null ? null : answer.getStringArrayList("DETAILS_LIST");
        if (list != null) {
            for (String json : list) {
                try {
                    details.add(new w(json));
                } catch (JSONException e) {
                    c.a.a.b.a_2.c("BillingClient", "Got a JSON exception trying to decode SkuDetails.");
                }
            }
        }
        client.post(() -> listener.a(result, details));
        return null;
    }
}
