package ads.core;

import adsservices.AdServices;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.ur2;

public final class SafeHandler extends ur2 {
	
    public SafeHandler(Looper looper) {
		super(looper);
	}

	@Override
	protected final void a(Message message) {
		try {
			super.a(message);
		} catch (Throwable e) {
			AdServices.getAdUtil();
			AdUtil.reportThrowable(AdServices.getErrorReporter().getContext(), e);
            throw e;
		}
	}

	@Override
	public final void handleMessage(Message message) {
		try {
			super.handleMessage(message);
		} catch (Exception e) {
			AdServices.getErrorReporter().reportException(e, "AdMobHandler.handleMessage");
		}
	}
}
