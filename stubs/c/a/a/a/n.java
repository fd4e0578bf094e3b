// Stand-in for Play billing's buy intent call that replaces a subscription (com.android.billingclient, not served here).
package c.a.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public class n implements Callable<Bundle> {
    public final l client;
    public final r params;
    public final String sku;

    public n(l client, r params, String sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.b)));
        return client.store.a(5, sku, "subs", extras);
    }
}
