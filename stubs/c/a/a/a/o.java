// Stand-in for Play billing's plain buy intent call (com.android.billingclient, not served here).
package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class o implements Callable<Bundle> {
    public final l client;
    public final String sku;
    public final String type;

    public o(l client, String sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.store.a(3, sku, type, new Bundle());
    }
}
