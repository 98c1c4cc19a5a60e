/*
 * Binds to a service named by decoded package and class strings, waits up to five seconds for the
 * binder, reads one string through IdServiceProxy, then unbinds. Errors before or during binding
 * return the empty string; a timed-out wait returns null from the proxy.
 */
package com.kwad.sdk.core.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.IdService;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ServiceIdFetcher {

	private Context mContext;

	private ServiceConnection serviceConnection;
	/**
	 * Capacity one: the connection callback puts the binder, and getOAID polls it on the calling
	 * thread.
	 */
	private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

	public ServiceIdFetcher(Context context) {
		serviceConnection = createServiceConnection();
		mContext = context;
	}

	private ServiceConnection createServiceConnection() {
		return new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				try {
					binderQueue.put(service);
				} catch (Exception e) {
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
	}

	public final String getOAID() {
		String result = "";
		try {
			final Intent intent = new Intent();
			intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
			if (mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
				// The nested finally unbinds the connection after the query whether it succeeds or
				// throws.
				try {
					IBinder service = binderQueue.poll(5, TimeUnit.SECONDS);
					IdService.IdServiceProxy idService = new IdService.IdServiceProxy(service);
					result = idService.getID();
					new StringBuilder(StringDecoder.decode("")).append(result);
				} catch (Exception e) {

				} finally {
					mContext.unbindService(serviceConnection);
				}
			}
		} catch (Exception e) {

		}
		return result;
	}
}
