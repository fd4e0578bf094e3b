// Stand-in for Play billing's BillingClientImpl (com.android.billingclient, not served here): binds the store's service and
// asks it on a worker thread; a state of 0 is disconnected, 1 connecting, 2 connected, 3 closed.
package c.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class l extends c.a.a.a.d_2 {
    public int a;
    public final String b = "2.0.3";
    public final c_2 d;
    public final Context e;
    /** Child-directed and under-age-of-consent flags, handed on with a rewarded product. */
    public final int f;
    public final int g;
    public d_2 i;
    /** What the connected store supports: subscriptions, their update, extra params, price change,
     * acknowledge; p: the app accepts pending purchases. */
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public final boolean p;
    public final ResultReceiver r;
    public y store;
    public final Handler main = new Handler(Looper.getMainLooper());
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    public l(Context context, int childDirected, int underAgeOfConsent, boolean enablePendingPurchases,
             v listener) {
        this.e = context.getApplicationContext();
        this.f = childDirected;
        this.g = underAgeOfConsent;
        this.p = enablePendingPurchases;
        this.d = new c_2(e, listener);
        this.r = new ResultReceiver(main) {
            @Override
            protected void onReceiveResult(int code, Bundle answer) {
                d.b().b(new s(code, c.a.a.b.a_2.a(answer, "BillingClient")), u.a(answer));
            }
        };
    }

    /** The result that a store answer carries. */
    public static s result(Bundle answer) {
        s.b_2 builder = s.a();
        builder.a = c.a.a.b.a_2.b(answer, "BillingClient");
        builder.b = c.a.a.b.a_2.a(answer, "BillingClient");
        return builder.a();
    }

    @Override
    public boolean b() {
        return a == 2 && store != null;
    }

    @Override
    public void a() {
        a = 3;
        if (d.b.b) {
            e.unregisterReceiver(d.b);
            d.b.b = false;
        }
        if (i != null) {
            e.unbindService(i);
            i = null;
        }
        store = null;
        worker.shutdownNow();
    }

    /** Whether the store sells products of this type. */
    public s a(String type) {
        return store.b(type) == 0 ? t.m : t.h;
    }

    /** Runs the call on the worker; onTimeout runs on the main thread if it hasn't ended by then. */
    public <T> Future<T> a(Callable<T> call, long timeout, Runnable onTimeout) {
        try {
            Future<T> future = worker.submit(call);
            if (onTimeout != null) {
                main.postDelayed(() -> {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, timeout);
            }
            return future;
        } catch (Exception e) {
            c.a.a.b.a_2.c("BillingClient", "Async task throws exception " + e);
            return null;
        }
    }

    /** The result to give when a call could not be started. */
    public s d() {
        return a == 0 || a == 3 ? t.n : t.j;
    }

    /** Tells the purchases listener of a failed purchase. */
    public void a(s result) {
        d.b().b(result, null);
    }

    /** Runs on the main thread with the store's answer. */
    public void post(Runnable runnable) {
        main.post(runnable);
    }

    /** The connection to the store's service. */
    public class d_2 implements ServiceConnection {
        public final q listener;

        public d_2(q listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            store = (y) service;
            // Unlike Play billing, which asks the store for each feature, only subscriptions are
            // asked here; the other features are simply taken as supported.
            j = store.b("subs") == 0;
            k = j;
            l = true;
            m = true;
            n = true;
            a = 2;
            listener.a(t.m);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Unlike Play billing, the state listener is not told of the disconnect.
            store = null;
            a = 0;
        }
    }
}
