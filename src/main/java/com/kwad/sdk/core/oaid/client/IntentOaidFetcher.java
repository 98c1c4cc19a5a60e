/*
 * Binds to a service named by decoded package, class and action strings, passing the caller's
 * package name as an extra, then waits for the connection callback to hand over the binder and
 * queries it through OaidServiceProxy. The queue carries the binder from the callback thread to
 * the waiting caller, and the connection is unbound once the query ends. A failed bind or any
 * error gives an empty string, while a failed proxy call gives null.
 */
package com.kwad.sdk.core.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.OaidService;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 基于Intent获取OAID
 */
public final class IntentOaidFetcher {

	/**
	 * 上下文
	 */
	public Context mContext;

	/**
	 * bindService 后服务链接
	 */
	private ServiceConnection serviceConnection;

	/**
	 * 设置和获取binder（不大于1）
	 */
	private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

	public IntentOaidFetcher(Context context) {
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
			Intent intent = new Intent();
			intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
			intent.setAction(StringDecoder.decode(""));
			intent.putExtra(StringDecoder.decode(""), mContext.getPackageName());
			boolean isSupported = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			new StringBuilder(StringDecoder.decode("")).append(isSupported);
			if (isSupported) {
				try {
					// Connection callbacks arrive on the main thread, so calling getOAID there
					// stalls their delivery; poll then returns null after five seconds and the
					// proxy call on a null binder yields null.
					IBinder service = binderQueue.poll(5, TimeUnit.SECONDS);
					OaidService idService = new OaidService.OaidServiceProxy(service);
					result = idService.getOAID();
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
