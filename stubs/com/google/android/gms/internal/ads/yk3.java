// Stand-in for the ads SDK's binder stub base.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class yk3 extends Binder implements IInterface {

	public yk3(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code <= LAST_CALL_TRANSACTION) {
			data.enforceInterface(getInterfaceDescriptor());
			if (r5(code, data, reply, flags)) {
				return true;
			}
		}
		return super.onTransact(code, data, reply, flags);
	}

	protected boolean r5(int code, Parcel data, Parcel reply, int flags) {
		return false;
	}
}
