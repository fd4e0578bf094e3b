/*
 * Animates the settings screen's view for 1800 ms, then reposts itself every 3600 ms until removed
 * from the handler.
 */
package app.repository.ui;

import app.addons.client.core.anim.ProgressAnimator;

import com.belmelor.aponutwer.veturetus.activity.SettingsActivity;

public class SettingsRefresher implements Runnable {
    public final SettingsActivity activity;

    public SettingsRefresher(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressAnimator.animate(activity.animatedView, 150f, 1800L);
        activity.handler.postDelayed(this, 3600L);
    }
}
