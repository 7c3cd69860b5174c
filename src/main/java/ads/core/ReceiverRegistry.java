/*
 * Adds and removes broadcast receivers either directly on a Context or, when the hv.f2 flag read
 * in register is on, through one shared receiver for screen on, screen off and user present. In
 * shared mode, receivers sit in a weak map with their filters, and dispatch calls each one whose
 * filter has the incoming action. register must run first, since enabled stays false until then.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.ads.zu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public final class ReceiverRegistry {

    private boolean registered;
	
    private boolean enabled;

    private Context appContext;
	
	/**
	 * Because this is a WeakHashMap, an entry disappears once nothing else holds its receiver,
	 * even without removeReceiver.
	 */
	@GuardedBy("this")
	private final Map<BroadcastReceiver, IntentFilter> filters;
	
	@GuardedBy("this")
	private final BroadcastReceiver receiver;
	
	public ReceiverRegistry() {
		this.registered = false;
		this.filters = new WeakHashMap<>();
		this.receiver = new DispatchReceiver(this);
	}
	
    final synchronized void dispatch(Context context, Intent intent) {
		// Matches are copied out before any onReceive call, so a receiver that calls
		// removeReceiver during dispatch does not change the map while it is being iterated.
		List<BroadcastReceiver> receivers = new ArrayList<>();
		// find the matching receivers
		for (Map.Entry<BroadcastReceiver, IntentFilter> entry : filters.entrySet()) {
			IntentFilter filter = entry.getValue();
			if (filter.hasAction(intent.getAction())) {
				receivers.add(entry.getKey());
			}
		}
		int count = receivers.size();
		// dispatch
        for (int i = 0; i < count; i++) {
			BroadcastReceiver receiver = receivers.get(i);
			receiver.onReceive(context, intent);
		}
	}
	
	public final synchronized void register(Context context) {
		if (registered) {
			return;
		}
		this.appContext = context.getApplicationContext();
		if (appContext == null) {
			this.appContext = context;
		}
		hv.a(appContext);
		zu<Boolean> option = hv.f2;
		enabled = vq.c().b(option);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		appContext.registerReceiver(receiver, filter);
		registered = true;
	}
	
	public final synchronized void addReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		// When enabled, receivers are kept here and served by the shared screen-state receiver.
		if (enabled) {
			filters.put(receiver, filter);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}
	
	/**
	 * The path is chosen by the current flag, which must match the flag that was in force when the
	 * receiver was added.
	 */
	public final synchronized void removeReceiver(Context context, BroadcastReceiver receiver) {
		if (enabled) {
			filters.remove(receiver);
		} else {
			context.unregisterReceiver(receiver);
		}
	}
}
