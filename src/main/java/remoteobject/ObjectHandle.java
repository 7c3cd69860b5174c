// An object handed across a binder.
package remoteobject;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.xk3;
import com.google.android.gms.internal.ads.yk3;

public interface ObjectHandle extends IInterface {

	String DESCRIPTOR = "remoteobject.ObjectHandle";

	abstract class Stub extends yk3 implements ObjectHandle {

		public Stub() {
			super(DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. It returns the local object when the binder lives in
		 * this process and already implements ObjectHandle, and otherwise a Proxy around the
		 * binder.
		 */
		public static ObjectHandle asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			// A local interface that is not an ObjectHandle still gets wrapped in a Proxy.
			return local instanceof ObjectHandle ? (ObjectHandle) local : new Proxy(binder);
		}

		private static final class Proxy extends xk3 implements ObjectHandle {

			Proxy(IBinder binder) {
				// The Proxy and the Stub pass the same DESCRIPTOR, so queryLocalInterface can
				// match them.
				super(binder, DESCRIPTOR);
			}
		}
	}
}
