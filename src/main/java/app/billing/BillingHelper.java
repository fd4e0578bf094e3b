/*
 * Manages one subscription through an inlined billing client: connecting to the store's billing
 * service, checking whether the subscription was bought, acknowledging purchases and starting a
 * purchase. Construction starts a connection whose success runs refreshSubscriptions, and later
 * purchase updates arrive in b(), which reports to the optional SubscriptionCallback. Work that
 * needs the service goes through startConnection, which runs it at once when connected is set, or
 * after SetupResultListener sees a code-0 setup result. The subscribed flag is static, so all
 * instances share one value, and response code 0 is the only value treated as success.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import c.a.a.a.b_2;
import c.a.a.a.c_2;
import c.a.a.a.d_2;
import c.a.a.a.j;
import c.a.a.a.k;
import c.a.a.a.l;
import c.a.a.a.m;
import c.a.a.a.n;
import c.a.a.a.o;
import c.a.a.a.p;
import c.a.a.a.r;
import c.a.a.a.s;
import c.a.a.a.t;
import c.a.a.a.u;
import c.a.a.a.v;
import c.a.a.a.w;
import c.a.a.a.x;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BillingHelper implements v {

    /**
     * Supplies the context for the billing client and starts ProxyBillingActivity in
     * launchBillingFlow; the constructor rejects null.
     */
    public Activity activity;
    /**
     * Declared as d_2 but cast to l wherever the client's internals are used; endConnection sets
     * it to null.
     */
    public d_2 billingClient;

    /**
     * Set by SetupResultListener once setup returns code 0; while it is true, startConnection runs
     * its task without checking the client again.
     */
    public boolean connected;
    /**
     * Product id b() looks for in purchase updates; refreshSubscriptions checks its own fixed id
     * instead.
     */
    public String sku;

    /**
     * Instance accessor for the static flag, so every helper reports the last value any helper
     * set.
     */
    public boolean isSubscribed() {
        return subscribed;
    }

    /**
     * Static, so it is shared by every BillingHelper and outlives any single instance.
     */
    public static boolean subscribed = false;

    public BillingHelper(Activity activity) {
        this.activity = activity;
        if (this.activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // The helper itself is passed as the v listener, the interface whose method b()
            // receives purchase updates.
            this.billingClient = new l(this.activity, 0, 0, true, this);
            // refreshSubscriptions runs only after a setup result with code 0.
            startConnection(this::refreshSubscriptions);
        }
    }

    /**
     * Optional; b() skips reporting while it is null.
     */
    public SubscriptionCallback listener;

    /**
     * Purchase-update callback: with code 0 and a non-null list, subscribed becomes whether the
     * list holds a purchased item for sku and the listener hears that value; any other result
     * reports false without changing subscribed.
     */
    public void b(s result, List<u> purchases) {
        if (result.a == 0 && purchases != null) {
            subscribed = containsPurchase(purchases, sku);
            if (listener != null)
                listener.onResult(subscribed);
            return;
        }
        if (listener != null)
            listener.onResult(false);
    }

    /**
     * Checks that the client supports the subscriptions feature, then queries owned "subs"
     * purchases and sets subscribed from them. If the feature check fails, subscribed keeps its
     * earlier value; if the purchase query fails, it becomes false.
     */
    public final void refreshSubscriptions() {
        l client = (l) billingClient;
        s result;
        if (!client.b()) {
            result = t.n;
        } else {
            // index of the requested feature; only the "subscriptions" entry can match
            int feature = -1;
            switch ("subscriptions".hashCode()) {
                case 1987365622:
                    feature = 0;
                    break;
                default:
                    break;
            }
            // With feature 0, the result depends only on the client's j flag.
            if (feature == 0) {
                result = client.j ? t.m : t.h;
            } else if (feature == 1) {
                result = client.k ? t.m : t.h;
            } else if (feature == 2) {
                result = client.a("inapp");
            } else if (feature == 3) {
                result = client.a("subs");
            } else if (feature == 4) {
                result = client.m ? t.m : t.h;
            } else {
                c.a.a.b.a_2.c("BillingClient", "Unsupported feature: subscriptions");
                result = t.r;
            }
        }
        // Purchases are queried only when the feature check returned code 0.
        if (result.a == 0) {
            l client2 = (l) billingClient;
            u.a_2 purchasesResult;
            if (!client2.b()) {
                purchasesResult = new u.a_2(t.n, (List<u>) null);
            } else if (TextUtils.isEmpty("subs")) {
                c.a.a.b.a_2.c("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new u.a_2(t.f, (List<u>) null);
            } else {
                // The query runs through the client and get waits at most 5000 ms; a timeout or
                // cancellation maps to t.o and any other exception to t.j, each with a null
                // purchase list.
                Future future = client2.a(new p(client2, "subs"), 5000L, null);
                try {
                    purchasesResult = (u.a_2) future.get(5000, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new u.a_2(t.o, (List<u>) null);
                } catch (final Exception e) {
                    purchasesResult = new u.a_2(t.j, (List<u>) null);
                }
            }
            s billingResult = purchasesResult.b;

            if (billingResult.a == 0) {
                // Looks for the fixed product id "com.sworsubswod", not the sku field that b()
                // uses.
                subscribed = containsPurchase(purchasesResult.a, "com.sworsubswod");
            } else
                subscribed = false;
        }
    }

    /**
     * Walks purchases in order and returns true at the first item that counts as purchased and
     * whose productId equals productId; on the way, each purchased item not yet acknowledged gets
     * an acknowledgement queued through startConnection. Items after the match are neither checked
     * nor acknowledged, and an empty list returns false.
     */
    public final boolean containsPurchase(final List<u> purchases, final String productId) {
        for (u purchase : purchases) {
            // purchaseState 4 maps to 2 and so is not purchased; any other value counts as
            // purchased, and so does a missing key, which defaults to 1. For example, state 0
            // gives 1, which counts as purchased.
            boolean purchased = (purchase.c_4.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
            // acknowledge purchased items that are not yet acknowledged
            if (purchased
                    && !purchase.c_4.optBoolean("acknowledged", true)) {
                // A missing acknowledged key defaults to true, so such items are not acknowledged.
                // The lambda captures this purchase and may run after the loop has finished, once
                // setup succeeds.
                startConnection(() -> {
                    // Prefers the token key and falls back to purchaseToken; if neither is present
                    // the value is empty, which leads to the t.i branch below.
                    String purchaseToken = purchase.c_4.optString("token", purchase.c_4.optString("purchaseToken"));
                    c.a.a.a.a_2 params = new c.a.a.a.a_2(null);
                    params.a = null;
                    params.b = purchaseToken;
                    d_2 client = billingClient;
                    // Every outcome of the acknowledgement, success or error, goes to this
                    // listener, which ignores it.
                    b_2 result = NoOpAcknowledgeListener.instance;
                    l libClient = (l) client;
                    if (!libClient.b()) {
                        result.a(t.n);
                    } else if (TextUtils.isEmpty(params.b)) {
                        c.a.a.b.a_2.c("BillingClient", "Please provide a valid purchase token.");
                        result.a(t.i);
                    } else if (!libClient.n) {
                        result.a(t.b);
                    } else if (libClient.a(new j(libClient, params, result), 30000L, new k(libClient, result)) == null) {
                        result.a(libClient.d());
                    }
                });
            }

            if (purchased && purchase.c_4.optString("productId").equals(productId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs executeOnSuccess at once when connected is set; otherwise it is wrapped in a
     * SetupResultListener and runs only if setup later reports code 0. A client that is already
     * ready, still connecting (state 1) or closed (state 3) reports straight to that listener
     * without binding.
     */
    public final void startConnection(final Runnable executeOnSuccess) {
        if (this.connected) {
            executeOnSuccess.run();
        } else {
            d_2 client = this.billingClient;
            SetupResultListener setupResultListener = new SetupResultListener(this, executeOnSuccess);
            l libClient = (l) client;
            if (libClient.b()) {
                c.a.a.b.a_2.b("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResultListener.a(t.m);
            } else {
                int state = libClient.a;
                if (state == 1) {
                    c.a.a.b.a_2.c("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupResultListener.a(t.d);
                } else if (state == 3) {
                    c.a.a.b.a_2.c("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    setupResultListener.a(t.n);
                } else {
                    // The client is marked as connecting before binding, so a second call made in
                    // the meantime takes the state 1 branch.
                    libClient.a = 1;
                    c_2 purchasesUpdatedListenerProxy = libClient.d;
                    c_2.b_2 receiver = purchasesUpdatedListenerProxy.b;
                    Context applicationContext = purchasesUpdatedListenerProxy.a;
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiver.b guards the registration, so the purchases-updated receiver is
                    // registered once per client even when setup is retried.
                    if (!receiver.b) {
                        applicationContext.registerReceiver(c_2.a(purchasesUpdatedListenerProxy), intentFilter);
                        receiver.b = true;
                    }

                    c.a.a.b.a_2.b("BillingClient", "Starting in-app billing setup.");
                    // The bind result arrives through this connection object, which holds
                    // setupResultListener.
                    libClient.i = libClient.new d_2(setupResultListener, null);
                    Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    bindIntent.setPackage("com.android.vending");
                    List<ResolveInfo> services = libClient.e.getPackageManager().queryIntentServices(bindIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        // Only the first resolved service is tried, and only if it belongs to
                        // com.android.vending and has a name.
                        ResolveInfo info = services.get(0);
                        if (info.serviceInfo != null) {
                            String packageName = info.serviceInfo.packageName;
                            String serviceName = info.serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName componentName = new ComponentName(packageName, serviceName);
                                Intent explicitIntent = new Intent(bindIntent);
                                explicitIntent.setComponent(componentName);
                                explicitIntent.putExtra("playBillingLibraryVersion", libClient.b);
                                // When binding succeeds the method returns here, and the setup
                                // result comes later through libClient.i.
                                if (libClient.e.bindService(explicitIntent, libClient.i, 1)) {
                                    c.a.a.b.a_2.b("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                c.a.a.b.a_2.c("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                c.a.a.b.a_2.c("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }

                    // Every failed path ends here: the state goes back to 0 so a later call can
                    // try again, and the listener gets t.c_4.
                    libClient.a = 0;
                    c.a.a.b.a_2.b("BillingClient", "Billing service unavailable on device.");
                    setupResultListener.a(t.c_4);
                }
            }
        }

    }

    /**
     * Starts a purchase for one sku, always treated as type "subs": first a details query for that
     * id, then, inside listener x, a buy intent for the first returned detail, shown through
     * ProxyBillingActivity. The method returns before the purchase completes; the purchase result
     * is not returned from here.
     */
    public void launchBillingFlow(String sku) {
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        ArrayList<String> billingParams = new ArrayList<>(skuList);

        d_2 client = billingClient;
        x listener = (s2, list) -> {
            // An error code or an empty details list means nothing more happens; only the first
            // detail is used.
            if (s2.a == 0 && list.size() > 0) {
                d_2 client2 = billingClient;
                Activity activity2 = activity;
                w skuDetails2 = list.get(0);
                // All optional params stay empty, so isUpdate and hasExtraParams below come out
                // false, and only a detail carrying rewardToken needs the client's l flag.
                r params = new r();
                params.a = skuDetails2;
                params.b = null;
                params.c = null;
                params.d = false;
                params.e = 0;
                params.f = null;
                l client3 = (l) client2;
                if (!client3.b()) {
                    client3.a(t.n);
                } else {
                    // Type and id come from the detail's JSON; each is null only when no detail is
                    // selected.
                    String skuType = params.a == null ? null : params.a.b.optString("type");
                    String skuId = params.a == null ? null : params.a.b.optString("productId");
                    w selectedSku = params.a;
                    boolean hasRewardToken = selectedSku != null && selectedSku.b.has("rewardToken");
                    // Checks run in order: missing productId, missing type, subs without j
                    // support, update without k support, extra params or reward token without l
                    // support; the first that fails reports its t result to client3.a.
                    if (skuId == null) {
                        c.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU can't be null.");
                        client3.a(t.k);
                    } else if (skuType == null) {
                        c.a.a.b.a_2.c("BillingClient", "Please fix the input params. SkuType can't be null.");
                        client3.a(t.l);
                    } else if (skuType.equals("subs") && !client3.j) {
                        c.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions.");
                        client3.a(t.p);
                    } else {
                        boolean isUpdate = params.b != null;
                        if (isUpdate && !client3.k) {
                            c.a.a.b.a_2.c("BillingClient", "Current client doesn't support subscriptions update.");
                            client3.a(t.q);
                        } else {
                            boolean hasExtraParams = params.d || params.c != null || params.f != null || params.e != 0;
                            if (hasExtraParams && !client3.l) {
                                c.a.a.b.a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                                client3.a(t.g);
                            } else if (hasRewardToken && !client3.l) {
                                c.a.a.b.a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                                client3.a(t.g);
                            } else {
                                c.a.a.b.a_2.b("BillingClient", "Constructing buy intent for " + skuId + ", item type: " + skuType);
                                Future future = null;
                                // With the l flag, one extras Bundle carries the library version
                                // and any optional fields; without it, a call that takes no extras
                                // Bundle is used.
                                if (client3.l) {
                                    boolean pendingSupported = client3.n;
                                    boolean pendingEnabled = client3.p;
                                    String str = client3.b;
                                    Bundle extras = new Bundle();
                                    extras.putString("playBillingLibraryVersion", str);
                                    if (params.c() != 0) {
                                        extras.putInt("prorationMode", params.c());
                                    }

                                    if (!TextUtils.isEmpty(params.a())) {
                                        extras.putString("accountId", params.a());
                                    }

                                    if (params.d()) {
                                        extras.putBoolean("vr", true);
                                    }

                                    if (!TextUtils.isEmpty(params.b)) {
                                        extras.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{params.b})));
                                    }

                                    if (!TextUtils.isEmpty(params.b())) {
                                        extras.putString("developerId", params.b());
                                    }

                                    if (pendingSupported && pendingEnabled) {
                                        extras.putBoolean("enablePendingPurchases", true);
                                    }

                                    // skuDetailsToken is added only when the detail supplies a
                                    // non-empty one.
                                    if (!selectedSku.a().isEmpty()) {
                                        extras.putString("skuDetailsToken", selectedSku.a());
                                    }

                                    // childDirected and underAgeOfConsent go along only with a
                                    // reward token, and each only when it is non-zero.
                                    if (hasRewardToken) {
                                        extras.putString("rewardToken", selectedSku.b.optString("rewardToken"));
                                        if (client3.f != 0) {
                                            extras.putInt("childDirected", client3.f);
                                        }

                                        if (client3.g != 0) {
                                            extras.putInt("underAgeOfConsent", client3.g);
                                        }
                                    }

                                    // apiVersion is 9 when client3.n is set, else 7 if params.d()
                                    // is true, else 6; with the empty params here and n unset, it
                                    // is 6.
                                    int apiVersion = client3.n ? 9 : (params.d() ? 7 : 6);
                                    future = client3.a(new m(client3, apiVersion, skuId, skuType, extras), 5000L, null);
                                } else {
                                    future = isUpdate ? client3.a(new n(client3, params, skuId), 5000L, null) : client3.a(new o(client3, skuId, skuType), 5000L, null);
                                }

                                try {
                                    // Waits at most 5000 ms, then reads the response code and
                                    // debug message from the returned Bundle.
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = c.a.a.b.a_2.b(response, "BillingClient");
                                    String debugMessage = c.a.a.b.a_2.a(response, "BillingClient");
                                    // A non-zero code is built into a result and passed to b()
                                    // with a null list, so a registered callback hears false and
                                    // subscribed stays unchanged; the cast expects the client's
                                    // stored listener to be a BillingHelper.
                                    if (responseCode != 0) {
                                        c.a.a.b.a_2.c("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        s.b_2 resultBuilder = s.a();
                                        resultBuilder.a = responseCode;
                                        resultBuilder.b = debugMessage;
                                        s billingResult = resultBuilder.a();
                                        ((BillingHelper) client3.d.b()).b(billingResult, null);
                                        return;
                                    }

                                    // On success, the BUY_INTENT PendingIntent and the client's
                                    // result receiver are handed to ProxyBillingActivity, started
                                    // from the helper's activity.
                                    Intent proxyIntent = new Intent(activity2, ProxyBillingActivity.class);
                                    proxyIntent.putExtra("result_receiver", client3.r);
                                    proxyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity2.startActivity(proxyIntent);
                                } catch (TimeoutException | CancellationException timeout) {
                                    // Timeouts and cancellations report t.o to the client, and
                                    // other exceptions report t.n.
                                    c.a.a.b.a_2.c("BillingClient", "Time out while launching billing flow: ; for sku: " + skuId + "; try to reconnect");
                                    client3.a(t.o);
                                } catch (Exception failure) {
                                    c.a.a.b.a_2.c("BillingClient", "Exception while launching billing flow: ; for sku: " + skuId + "; try to reconnect");
                                    client3.a(t.n);
                                }
                            }
                        }
                    }
                }
            }
        };

        // A client that is not ready gives listener t.n and a null list; otherwise the details
        // query is queued with a 30000 ms timeout handled by g_2, and a null future passes
        // client2.d() instead.
        l client2 = (l) client;
        if (!client2.b()) {
            listener.a(t.n, null);
        } else if (TextUtils.isEmpty("subs")) {
            c.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
            listener.a(t.f, null);
        } else if (client2.a(new c.a.a.a.f_2(client2, "subs", billingParams, listener), 30000L, new c.a.a.a.g_2(client2, listener)) == null) {
            listener.a(client2.d(), null);
        }
    }

    /**
     * Closes the client only when it reports ready, then drops the reference; the connected flag
     * is not touched here.
     */
    public void endConnection() {
        if (this.billingClient != null && this.billingClient.b()) {
            this.billingClient.a();
            this.billingClient = null;
        }

    }

    /**
     * Receives b()'s outcome: true only for a code-0 update that holds a purchased item for sku.
     */
    public interface SubscriptionCallback {
        void onResult(boolean purchased);
    }
}
