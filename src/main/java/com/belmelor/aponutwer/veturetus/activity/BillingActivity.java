package com.belmelor.aponutwer.veturetus.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingHelper;

import com.belmelor.aponutwer.veturetus.activity.main.MainActivity;
import com.sword.mods.addons.power.blade.R;

/**
 * The purchase page: offers the subscription that unlocks downloads.
 */
public class BillingActivity extends AppCompatActivity {
    /**
     * The subscription that BillingHelper checks.
     */
    public static final String SUBSCRIPTION_ID = "com.sworsubswod";
    public BillingHelper billing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        billing = new BillingHelper(this);
        billing.sku = SUBSCRIPTION_ID;
        // The page closes only on a purchase; a false result leaves it open.
        billing.listener = purchased -> {
            if (purchased) {
                close();
            }
        };
        findViewById(R.id.billing_btn_subscribe)
                .setOnClickListener(view -> billing.launchBillingFlow(SUBSCRIPTION_ID));
    }

    /**
     * Back to the screen that opened the page, or to the main screen when the splash opened it.
     */
    public void close() {
        // When the extra is absent it counts as false, and the page just finishes.
        if (getIntent().getBooleanExtra("intent.key.start.from.splash", false)) {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The billing connection made in onCreate ends with the page.
        billing.endConnection();
    }
}
