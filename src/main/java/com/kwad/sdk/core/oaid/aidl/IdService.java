/*
 * Client proxy over a remote binder, used by ServiceIdFetcher: getID sends transaction code 1 with
 * just the decoded interface token and reads one string reply.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.ixvomex.same.walk.StringDecoder;

public interface IdService extends IInterface {

	final class IdServiceProxy implements IdService {

		private IBinder binder;

		public IdServiceProxy(IBinder obj) {
			binder = obj;
		}

		@Override
		public final IBinder asBinder() {
			return binder;
		}

		/**
		 * Any failure, such as a null binder after a bind timeout, leaves the result null; both
		 * parcels are recycled.
		 */
		public final String getID() {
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
				reply.recycle();
				data.recycle();
			}
			return result;
		}
	}
}
