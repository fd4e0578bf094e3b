// Stand-in for the store's billing service (the com.android.vending app, not on this machine): what
// the binder that the store hands to BillingHelper's bind answers. Answers are Bundles keyed as
// the billing protocol keys them: RESPONSE_CODE, DEBUG_MESSAGE, INAPP_PURCHASE_DATA_LIST,
// DETAILS_LIST, BUY_INTENT. Only a store that a test binds implements it.
package c.a.a.a;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Unlike the store's interface, these calls carry no package name.
 */
public interface y {
    /** 0 when the store sells products of this type ("subs", "inapp"). */
    int b(String type);

    /** The purchases of this type that the user owns. */
    Bundle a(String type);

    /** The details of these products, as DETAILS_LIST. */
    Bundle a(String type, ArrayList<String> skus);

    /** The intent that buys the product, as BUY_INTENT. */
    Bundle a(int apiVersion, String sku, String type, Bundle extras);

    /** Acknowledges the purchase; gives its response code. */
    int c(String purchaseToken);
}
