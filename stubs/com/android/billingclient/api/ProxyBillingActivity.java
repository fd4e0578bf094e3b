// Stand-in for Play billing's ProxyBillingActivity (com.android.billingclient, not served here):
// starts the store's buy intent and hands its answer to the client's result receiver.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        if (savedInstanceState != null) {
            return;
        }
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            answer(6, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle answer = data == null ? null : data.getExtras();
        int code = answer != null ? answer.getInt("RESPONSE_CODE", 0) : resultCode == RESULT_OK ? 0 : 1;
        answer(code, answer);
    }

    private void answer(int code, Bundle answer) {
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(code, answer);
        }
        finish();
    }
}
