/*
 * The single receiver that ReceiverRegistry registers with the system; each broadcast it gets goes
 * to registry.dispatch, which forwards it to the stored receivers whose filters match.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DispatchReceiver extends BroadcastReceiver {
	
	final ReceiverRegistry registry;

    DispatchReceiver(ReceiverRegistry registry) {
		this.registry = registry;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		registry.dispatch(context, intent);
	}
}
