/*
 * Server side of the same binder interface: r5 turns transactions 1 and 2 into calls to
 * enqueueWork and scheduleWork on the subclass, reading arguments in the order the proxy writes
 * them. Any other code returns false; handled codes write the no-exception status before any
 * result.
 */
package ads.core;

import android.os.Parcel;

import com.google.android.gms.internal.ads.yk3;
import com.google.android.gms.internal.ads.zk3;

import remoteobject.ObjectHandle;

public abstract class WorkManagerUtilStub extends yk3 implements WorkManagerUtilApi {
	
	public WorkManagerUtilStub() {
		super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
	}
	
	@Override
	protected final boolean r5(int code, Parcel data, Parcel reply, int flags) {
		switch (code) {
		case 1:
			boolean enqueueWork = enqueueWork(ObjectHandle.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString());
			reply.writeNoException();
            zk3.b(reply, enqueueWork);
			break;
		case 2:
			scheduleWork(ObjectHandle.Stub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			break;
		default:
			return false;
		}
		return true;
	}
}
