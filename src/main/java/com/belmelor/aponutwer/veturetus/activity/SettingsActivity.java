/*
 * Runs the settings page, whose clear button empties the shared repository's downloads and
 * confirms this in a snackbar. While the page is started, a SettingsRefresher runs on the main
 * looper: onStart posts it once and onStop removes any run of it still queued.
 */
package com.belmelor.aponutwer.veturetus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.common.base.util.AppUtils;
import app.repository.ui.SettingsRefresher;

import com.belmelor.aponutwer.veturetus.BaseApplication;
import com.sword.mods.addons.power.blade.R;

/**
 * The settings page: clears the downloaded add-ons.
 */
public class SettingsActivity extends AppCompatActivity {
    public View animatedView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The refresher is built with this activity as soon as the page object exists, so it is ready
     * before onStart posts it.
     */
    public final SettingsRefresher refresher = new SettingsRefresher(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar_settings);
        setSupportActionBar(toolbar);
        animatedView = findViewById(R.id.settings_animated_view);
        findViewById(R.id.settings_btn_clear).setOnClickListener(view -> {
            ((BaseApplication) getApplicationContext()).getRepository().clearDownloads();
            AppUtils.showMessage(this, view, getString(R.string.text_downloads_cleared));
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.post(refresher);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the refresher stops a queued run from reaching the page after it has stopped;
        // onStart posts it again when the page returns.
        handler.removeCallbacks(refresher);
    }
}
