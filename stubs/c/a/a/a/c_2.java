// Stand-in for Play billing's BroadcastManager (com.android.billingclient, not served here): hands the purchases that the store broadcasts to the listener.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class c_2 {
    public final Context a;
    public final b_2 b;

    public c_2(Context context, v listener) {
        this.a = context;
        this.b = new b_2(listener);
    }

    public static BroadcastReceiver a(c_2 manager) {
        return manager.b;
    }

    public v b() {
        return b.a;
    }

    /** The receiver; b tells whether it is registered. */
    public static class b_2 extends BroadcastReceiver {
        public final v a;
        public boolean b;

        public b_2(v listener) {
            this.a = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            a.b(l.result(intent.getExtras()), u.a(intent.getExtras()));
        }
    }
}
