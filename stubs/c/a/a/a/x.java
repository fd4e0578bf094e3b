// Stand-in for Play billing's SkuDetailsResponseListener (com.android.billingclient, not served here).
package c.a.a.a;

import java.util.List;

public interface x {
    void a(s result, List<w> details);
}
