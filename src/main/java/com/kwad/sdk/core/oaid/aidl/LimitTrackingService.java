/*
 * Client proxy offering two calls on one remote binder: transaction 1 returns a string identifier
 * and transaction 2 returns an int flag. Each call writes only the decoded interface token and
 * swallows failures.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.ixvomex.same.walk.StringDecoder;

public interface LimitTrackingService extends IInterface {

	final class LimitTrackingProxy implements LimitTrackingService {
		private IBinder binder;

		public LimitTrackingProxy(IBinder obj) {
			binder = obj;
		}

		@Override
		public final IBinder asBinder() {
			return binder;
		}

		/**
		 * Returns null on any failure, as the other proxies do.
		 */
		public final String getOaidValue() {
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

		public final boolean isTrackingEnabled() {
			boolean result = false;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decode(""));
				binder.transact(2, data, reply, 0);
				reply.readException();
				// A reply of 0 maps to true and any other value, such as 1, to false; if the call
				// throws before this line the method returns false.
				result = reply.readInt() == 0 ? true : false;
			} catch (Exception e) {
			} finally {
				data.recycle();
				reply.recycle();
			}
			return result;
		}
	}
}
