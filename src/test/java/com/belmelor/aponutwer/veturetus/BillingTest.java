/*
 * Tests BillingActivity and its BillingHelper with and without a FakeStore installed. Without one,
 * the helper never connects and subscribing does nothing. With one, the helper counts as
 * subscribed only when a purchase of SUBSCRIPTION_ID is owned, and a completed billing flow closes
 * the page.
 */
package com.belmelor.aponutwer.veturetus;

import static com.belmelor.aponutwer.veturetus.AddonServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import app.billing.BillingHelper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.belmelor.aponutwer.veturetus.activity.BillingActivity;
import com.sword.mods.addons.power.blade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Before
    public void unpaid() {
        // subscribed is static, so without this reset a purchase seen in one test would carry into
        // the next.
        BillingHelper.subscribed = false;
    }

    private static BillingActivity openPage() {
        // A false splash flag makes close() only finish the page, so it never starts MainActivity.
        Intent intent = new Intent().putExtra("intent.key.start.from.splash", false);
        return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
    }

    @Test
    public void withoutStoreUnpaidAndSubscribeDoesNothing() throws Exception {
        BillingActivity page = openPage();
        assertFalse(page.billing.connected);
        page.findViewById(R.id.billing_btn_subscribe).performClick();
        // A condition that is already true runs a single looper pass, which lets the click's
        // posted work run.
        await(() -> true);
        assertFalse(page.billing.isSubscribed());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void onlyThePurchaseOfTheCheckedIdSubscribes() throws Exception {
        // The store owns only another product's purchase, so connecting alone must not count as
        // subscribed.
        FakeStore store = FakeStore.install("other.subscription");
        BillingActivity page = openPage();
        await(() -> page.billing.connected);
        assertFalse(page.billing.isSubscribed());

        // Swapping in a purchase of SUBSCRIPTION_ID and then refreshing shows that isSubscribed
        // depends on the product id, not on owning some purchase.
        store.purchases.set(0, "{\"productId\": \"com.sworsubswod\", \"purchaseState\": 0}");
        page.billing.refreshSubscriptions();
        assertTrue(page.billing.isSubscribed());
    }

    @Test
    public void subscribeRunsTheBillingFlowAndClosesThePage() throws Exception {
        FakeStore store = FakeStore.install("other.subscription");
        BillingActivity page = openPage();
        await(() -> page.billing.connected);
        page.findViewById(R.id.billing_btn_subscribe).performClick();
        Intent[] proxy = new Intent[1];
        // The one-element array lets the lambda keep the intent it found for the checks that
        // follow.
        await(() -> (proxy[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(ProxyBillingActivity.class.getName(), proxy[0].getComponent().getClassName());
        PendingIntent buy = proxy[0].getParcelableExtra("BUY_INTENT");
        // FakeStore builds the buy action as "buy." plus the sku, so this action shows that the
        // flow asked for SUBSCRIPTION_ID.
        assertEquals("buy.com.sworsubswod", shadowOf(buy).getSavedIntent().getAction());

        // Builds the result the proxy activity would send after a purchase: code 0 with the
        // updated purchase list, sent to the receiver that the proxy intent carries.
        Bundle bought = new Bundle();
        store.purchases.set(0, "{\"productId\": \"com.sworsubswod\", \"purchaseState\": 0}");
        bought.putStringArrayList("INAPP_PURCHASE_DATA_LIST", store.purchases);
        ((ResultReceiver) proxy[0].getParcelableExtra("result_receiver")).send(0, bought);
        await(page::isFinishing);
        assertTrue(page.billing.isSubscribed());
    }
}
