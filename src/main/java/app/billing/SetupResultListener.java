/*
 * Receives the setup result for BillingHelper.startConnection: on code 0 it marks the manager
 * connected and runs the pending task; any other code does nothing, so that task is dropped.
 */
package app.billing;

import c.a.a.a.q;
import c.a.a.a.s;

public class SetupResultListener implements q {

    public final Runnable callback;
    public final BillingHelper manager;

    public SetupResultListener(BillingHelper billingManager, Runnable callback) {
        this.manager = billingManager;
        this.callback = callback;
    }

    public void a(s billingResult) {

        if (billingResult.a == 0) {
            manager.connected = true;
            if (callback != null) {
                callback.run();
            }
        }
    }
}
