// Stand-in for the ads SDK's binder proxy base.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class xk3 implements IInterface {

	private final IBinder remote;
	private final String descriptor;

	public xk3(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	protected Parcel y0() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	protected Parcel D0(int code, Parcel data) {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RemoteException e) {
			reply.recycle();
			throw new RuntimeException(e);
		} finally {
			data.recycle();
		}
	}

	protected void J0(int code, Parcel data) {
		D0(code, data).recycle();
	}
}
