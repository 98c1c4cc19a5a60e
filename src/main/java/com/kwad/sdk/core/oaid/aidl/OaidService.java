/*
 * Declares getOAID and its binder proxy; IntentOaidFetcher wraps the bound service in this proxy,
 * which sends transaction code 1 with the decoded token and reads one string.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.ixvomex.same.walk.StringDecoder;

public interface OaidService extends IInterface {

	String getOAID();

	final class OaidServiceProxy implements OaidService {
		private IBinder binder;

		public OaidServiceProxy(IBinder obj) {
			binder = obj;
		}

		@Override
		public final IBinder asBinder() {
			return binder;
		}

		/**
		 * Yields null when the binder is null or the call throws.
		 */
		@Override
		public final String getOAID() {
			String result = null;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decode(""));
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
