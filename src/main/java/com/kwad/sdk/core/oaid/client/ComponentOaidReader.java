package com.kwad.sdk.core.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.OaidAidlService;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds to a service named by an explicit package and class, waits up to five seconds for its
 * binder through a one-slot queue, and asks the OaidAidlService proxy for the OAID. Binding
 * failure, timeout or any exception leaves the result empty. Because onServiceConnected is
 * delivered on the main thread, getOAID has to be called from another thread.
 */
public final class ComponentOaidReader {
    private ServiceConnection connection;
    /**
     * Holds at most one binder, passed from the connection callback to the waiting getOAID call.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    private Context mContext;

    public ComponentOaidReader(Context context) {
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
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            // Nothing is unbound when binding fails; the empty string is returned.
            if (mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // A five-second timeout makes poll return null; an exception from the proxy
                    // then leaves str as the empty string.
                    str = new OaidAidlService.OaidAidlServiceProxy(binderQueue.poll(5, TimeUnit.SECONDS)).getOaid();
                    new StringBuilder(StringDecoder.decode("")).append(str);
                } catch (Exception ignored) {
                } finally {
                    // Releases the connection on every path once binding succeeded.
                    mContext.unbindService(connection);
                }
            }
        } catch (Exception ignored) {
        }
        return str;
    }
}
