/*
 * Declares a single string query and its binder proxy, which sends transaction code 1 with only
 * the decoded interface token and reads one string reply.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.ixvomex.same.walk.StringDecoder;

public interface OaidAidlService extends IInterface {

	String getOaid();

	final class OaidAidlServiceProxy implements OaidAidlService {

		private IBinder binder;

		public OaidAidlServiceProxy(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder() {
			return binder;
		}

		/**
		 * Exceptions are swallowed, so a failed or unbound call yields null; the parcels are
		 * recycled in finally on every path.
		 */
		@Override
		public final String getOaid() {
			String sid = null;
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(StringDecoder.decode(""));
				binder.transact(1, data, reply, 0);
				reply.readException();
				sid = reply.readString();
			} catch (Exception e) {
			} finally {
				reply.recycle();
				data.recycle();
			}
			return sid;
		}
	}

}
