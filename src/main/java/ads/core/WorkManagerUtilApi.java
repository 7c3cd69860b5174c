// IWorkManagerUtil, served by WorkManagerUtilStub, called via WorkManagerUtilProxy.
package ads.core;

import android.os.IInterface;

import remoteobject.ObjectHandle;

public interface WorkManagerUtilApi extends IInterface {

	/**
	 * The context crosses as an ObjectHandle, not as a Context.
	 */
	boolean enqueueWork(ObjectHandle context, String appId, String state);

	void scheduleWork(ObjectHandle context);
}
