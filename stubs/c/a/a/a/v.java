// Stand-in for Play billing's PurchasesUpdatedListener (com.android.billingclient, not served here): told the result of a purchase, with the purchases it made.
package c.a.a.a;

import java.util.List;

public interface v {
    void b(s result, List<u> purchases);
}
