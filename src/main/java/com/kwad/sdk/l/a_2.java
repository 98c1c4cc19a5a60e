/*
 * Base IServiceProxy for subclasses to extend. onBind returns no binder, and the create, destroy
 * and rebind callbacks do nothing. Start and unbind are passed back to the host service's
 * superOnStartCommand and superOnUnbind. Those two require the host to be a BaseProxyService and
 * throw a RuntimeException for any other Service.
 */
package com.kwad.sdk.l;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;
import com.ixvomex.same.walk.StringDecoder;

public abstract class a_2 implements IServiceProxy {
    @Override
    public IBinder onBind(@NonNull Service service, Intent intent) {
        return null;
    }

    @Override
    public void onCreate(@NonNull Service service) {}

    @Override
    public void onDestroy(@NonNull Service service) {}

    @Override
    public int onStartCommand(@NonNull Service service, Intent intent, int i, int j) {
        // Only a BaseProxyService exposes superOnStartCommand. Any other host cannot be forwarded,
        // so it fails at once with the service's string in the exception message.
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnStartCommand(intent, i, j);
        }
        throw new RuntimeException(service + StringDecoder.decode(""));
    }

    @Override
    public boolean onUnbind(Service service, Intent intent) {
        if (service instanceof BaseProxyService) {
            return ((BaseProxyService) service).superOnUnbind(intent);
        }
        throw new RuntimeException(service + StringDecoder.decode(""));
    }

    @Override
    public void onRebind(@NonNull Service service, Intent intent) {}
}
