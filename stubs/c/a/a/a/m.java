// Stand-in for Play billing's buy intent call with extra params (com.android.billingclient, not served here).
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class m implements Callable<Bundle> {
    public final l client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public m(l client, int apiVersion, String sku, String type, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.store.a(apiVersion, sku, type, extras);
    }
}
