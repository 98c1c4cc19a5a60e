/*
 * Binds to a service named by a decoded package, class and action, then asks it for an identifier
 * by passing this app's package name, a hex digest of its first signing certificate and a decoded
 * third string. getSignatureHash builds the digest independently of the binding, and getOAID calls
 * it only after the binder arrives. The binder travels from the connection callback to getOAID
 * through a one-slot queue, and the connection is unbound after the query.
 */
package com.kwad.sdk.core.oaid.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.SerIdService;
import com.ixvomex.same.walk.StringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 基于包名和签名获取OAID
 */
public final class SignatureOaidFetcher {

	/**
	 * 上下文
	 */
	private Context mContext;

	/**
	 * bindService 后服务链接
	 */
	private ServiceConnection serviceConnection;

	/**
	 * 设置和获取binder（不大于1）
	 */
	private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

	public SignatureOaidFetcher(Context context) {
		serviceConnection = createServiceConnection();
		mContext = context;
	}

	private ServiceConnection createServiceConnection() {
		return new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				try {
					binderQueue.put(service);
				} catch (InterruptedException e) {
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {

			}
		};
	}

	/**
	 * Returns null when package info or signatures are missing or hashing fails; the service then
	 * receives a null hash.
	 */
	private String getSignatureHash() {
		try {
			String packageName = mContext.getPackageName();
			@SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			if (packageInfo == null) {
				return null;
			}
			Signature[] signatures = packageInfo.signatures;
			if (signatures == null || signatures.length <= 0) {
				return null;
			}
			// Only the first signature is hashed, with a digest algorithm named by a decoded
			// string.
			Signature signature = signatures[0];
			byte[] raw = signature.toByteArray();
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
			byte[] digest = md.digest(raw);
			StringBuilder stringBuilder = new StringBuilder();
			for (byte b : digest) {
				//对应的是二进制数的补码，密码学惯用表示法。转为正数
				int unsignedB = b & 0xFF;
				// OR with 0x100 forces three hex digits so substring(1, 3) keeps a zero-padded
				// pair: 0x0A becomes 0x10A, "10a", then "0a"; -1 becomes 0xFF, "1ff", "ff".
				String hex = Integer.toHexString(unsignedB | 0x100).substring(1, 3);
				stringBuilder.append(hex);
			}
			return stringBuilder.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public final String getOAID() {
		String result = "";
		try {
			final Intent intent = new Intent();
			ComponentName componentName = new ComponentName(StringDecoder.decode(""), StringDecoder.decode(""));
			intent.setComponent(componentName);
			intent.setAction(StringDecoder.decode(""));
			boolean isSupported = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			new StringBuilder(StringDecoder.decode("")).append(isSupported);
			if (isSupported) {
				try {
					// A five-second timeout returns null, and the proxy call on that null binder
					// yields a null result.
					IBinder service = binderQueue.poll(5, TimeUnit.SECONDS);
					SerIdService serIdService = new SerIdService.SerIdServiceProxy(service);
					String packageName = mContext.getPackageName();
					String signatureHash = getSignatureHash();
					result = serIdService.getSerID(packageName, signatureHash, StringDecoder.decode(""));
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
