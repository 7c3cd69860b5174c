/*
 * Keeps a global-layout listener attached only while the host is both resumed and its window
 * visible. onResume and onWindowVisible set their flag and attach when the other flag is already
 * set. onPause and onWindowHidden clear their flag and detach at once. Attaching adds the listener
 * to the observer of the activity window's decor view and passes it with the view to zh0.a;
 * detaching removes it from the activity's observer.
 */
package ads.core;

import adsservices.AdServices;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.gms.internal.ads.zh0;

public final class GlobalLayoutWatcher {

	/**
	 * Stops the listener from being added twice when resume and visibility events repeat.
	 */
	private boolean attached;

	private boolean resumed;

	private boolean visible;

	private Activity activity;

	private final View view;

	private final ViewTreeObserver.OnGlobalLayoutListener listener;

	public GlobalLayoutWatcher(Activity activity, View view,
			ViewTreeObserver.OnGlobalLayoutListener listener,
			ViewTreeObserver.OnScrollChangedListener scrollChangedListener) {

		this.activity = activity;
		this.view = view;
		this.listener = listener;
	}
	
	private final void attach() {
		if (attached) {
			return;
        }
		if (activity != null) {
			ViewTreeObserver treeObserver = getViewTreeObserver(activity);
			if (treeObserver != null) {
				treeObserver.addOnGlobalLayoutListener(listener);
            }
        }
		AdServices.getViewHelper();
        zh0.a(view, listener);
        attached = true;
    }

	private final void detach() {
		if (activity == null) {
			return;
		}
		if (attached) {
			ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
			ViewTreeObserver observer = getViewTreeObserver(activity);
			if (observer != null) {
				AdServices.getApiHelper();
				observer.removeOnGlobalLayoutListener(listener);
			}
			// Mark as not attached
			attached = false;
		}
	}

	/**
	 * Returns null when the activity has no window or decor view yet, so callers skip registration
	 * instead of failing.
	 */
	private static ViewTreeObserver getViewTreeObserver(Activity activity) {
		Window window = activity.getWindow();
		if (window == null) {
			return null;
		}
		View view = window.getDecorView();
		if (view == null) {
			return null;
		}
		return view.getViewTreeObserver();
	}

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	public final void onResume() {
		resumed = true;
		if (visible) {
			attach();
        }
    }

	public final void onPause() {
		resumed = false;
        detach();
    }

	public final void onWindowVisible() {
		visible = true;
		if (resumed) {
			attach();
		}
	}

	public final void onWindowHidden() {
		visible = false;
        detach();
    }
}
