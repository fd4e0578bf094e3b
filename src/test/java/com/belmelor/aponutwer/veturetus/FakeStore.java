/*
 * Acts as an in-process Binder for the billing service bind. install makes the application's bind
 * of the service intent return this object. Each call reads the purchases list, which a test can
 * change between calls. Every answer bundle carries response code 0.
 */
package com.belmelor.aponutwer.veturetus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;

import c.a.a.a.y;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * A store on the device, as a test gives it: it owns the purchases the test lists.
 */
public class FakeStore extends Binder implements y {
    public final ArrayList<String> purchases = new ArrayList<>();

    /** Puts the store where BillingHelper's own bind finds it, owning a purchase of productId. */
    public static FakeStore install(String productId) {
        FakeStore store = new FakeStore();
        // Each purchase is kept as a JSON string holding a productId, a state and a token.
        store.purchases.add("{\"productId\": \"" + productId + "\", \"purchaseState\": 0, \"purchaseToken\": \"token\"}");
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        // Two registrations are needed: the resolve info lets the package manager find the service
        // for the intent, and the component mapping makes bindService hand back this object.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "BillingService"), store);
        return store;
    }

    private static Bundle answer() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        return answer;
    }

    @Override
    public int b(String type) {
        return 0;
    }

    @Override
    public Bundle a(String type) {
        Bundle answer = answer();
        // Returns the purchases list as it stands at the time of the call, so earlier changes made
        // by a test show up.
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        return answer;
    }

    @Override
    public Bundle a(String type, ArrayList<String> skus) {
        // Builds one details entry per requested sku, echoing the requested type.
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus) {
            details.add("{\"productId\": \"" + sku + "\", \"type\": \"" + type + "\"}");
        }
        Bundle answer = answer();
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle a(int apiVersion, String sku, String type, Bundle extras) {
        Bundle answer = answer();
        // The action is "buy." followed by the sku, which BillingTest reads back to see which
        // product the flow asked for.
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("buy." + sku), PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public int c(String purchaseToken) {
        return 0;
    }
}
