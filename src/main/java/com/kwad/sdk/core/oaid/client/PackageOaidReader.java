package com.kwad.sdk.core.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.LimitTrackingService;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds to a service found by action within one package, waits up to five seconds for its binder
 * through a one-slot queue, and reads the OAID through the LimitTrackingService proxy. Any bind
 * failure, timeout or exception yields an empty string. The binder arrives through
 * onServiceConnected on the main thread, so getOAID must not be called there.
 */
public final class PackageOaidReader {
    private ServiceConnection connection;
    /**
     * One-slot handoff of the binder from the connection callback to getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    private Context mContext;

    public PackageOaidReader(Context context) {
        connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    binderQueue.put(iBinder);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            // Restricting the action intent to one package makes it explicit, which bindService
            // requires from API 21.
            intent.setPackage(StringDecoder.decode(""));
            if (mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // poll returns null after five seconds without a connection; the proxy is
                    // built around whatever it returns, and failures are caught below.
                    LimitTrackingService.LimitTrackingProxy limitTrackingProxy = new LimitTrackingService.LimitTrackingProxy(binderQueue.poll(5, TimeUnit.SECONDS));
                    // Only the OAID value is returned.
                    str = limitTrackingProxy.getOaidValue();
                    new StringBuilder(StringDecoder.decode("")).append(str).append(StringDecoder.decode("")).append(limitTrackingProxy.isTrackingEnabled());
                } catch (Exception ignored) {
                } finally {
                    // Unbinds on every path once binding succeeded.
                    mContext.unbindService(connection);
                }
            }
        } catch (Exception ignored) {
        }
        return str;
    }
}
