/*
 * Client proxy over a remote binder: getID sends transaction code 3 carrying only the decoded
 * interface token and reads one string back.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.ixvomex.same.walk.StringDecoder;

public interface IdProvider extends IInterface {

	final class IdProviderProxy implements IdProvider {

		private final IBinder binder;

		public IdProviderProxy(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder() {
			return binder;
		}

		/**
		 * Returns null if anything throws, including a null binder; both parcels are recycled in
		 * every case.
		 */
		public final String getID() {
			String result = null;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decode(""));
				binder.transact(3, data, reply, 0);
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
