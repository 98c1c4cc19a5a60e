/*
 * Declares a three-argument string query and its binder proxy, used by SignatureOaidFetcher with
 * the app's package name and signing-certificate hash.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.ixvomex.same.walk.StringDecoder;

public interface SerIdService extends IInterface {

	String getSerID(String packageName, String signatureHash, String info);

	final class SerIdServiceProxy implements SerIdService {
		private IBinder binder;

		public SerIdServiceProxy(IBinder obj) {
			binder = obj;
		}

		@Override
		public final IBinder asBinder() {
			return binder;
		}

		@Override
		public final String getSerID(String packageName, String signatureHash, String info) {
			String result = null;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				// The token goes first and the three strings follow in parameter order; a parcel
				// is read sequentially, so reordering these writes would mismatch the arguments on
				// the remote side.
				data.writeInterfaceToken(StringDecoder.decode(""));
				data.writeString(packageName);
				data.writeString(signatureHash);
				data.writeString(info);

				binder.transact(1, data, reply, 0);
				reply.readException();
				result = reply.readString();
			} catch (Exception e) {
			} finally {
				data.recycle();
				reply.recycle();
			}
			return result;
		}
	}
}
