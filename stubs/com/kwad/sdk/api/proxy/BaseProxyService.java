package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the ad SDK's proxy service base (not in the tree): a service that hands its callbacks to its proxy. */
public abstract class BaseProxyService extends Service {
    protected abstract IServiceProxy getDelegate();

    @Override
    public IBinder onBind(Intent intent) {
        return getDelegate().onBind(this, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getDelegate().onCreate(this);
    }

    @Override
    public void onDestroy() {
        getDelegate().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return getDelegate().onStartCommand(this, intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return getDelegate().onUnbind(this, intent);
    }

    @Override
    public void onRebind(Intent intent) {
        getDelegate().onRebind(this, intent);
    }

    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
