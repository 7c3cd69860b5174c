/*
 * Client side of the IWorkManagerUtil binder interface: each method writes its arguments into a
 * parcel in the order WorkManagerUtilStub reads them and sends transaction 1 or 2. enqueueWork
 * reads a boolean from the reply and recycles it; scheduleWork sends its handle through J0 and
 * reads no result.
 */
package ads.core;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.xk3;
import com.google.android.gms.internal.ads.zk3;

import remoteobject.ObjectHandle;

public final class WorkManagerUtilProxy extends xk3 implements WorkManagerUtilApi {
	
	WorkManagerUtilProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}

	@Override
	public final boolean enqueueWork(ObjectHandle context, String appId, String state) {
		Parcel data = y0();
        zk3.f(data, context);
		data.writeString(appId);
		data.writeString(state);
        Parcel reply = D0(1, data);
        boolean result = zk3.a(reply);
        reply.recycle();
        return result;
    }

	@Override
	public final void scheduleWork(ObjectHandle context) {
		Parcel data = y0();
		zk3.f(data, context);
		J0(2, data);
	}
}
