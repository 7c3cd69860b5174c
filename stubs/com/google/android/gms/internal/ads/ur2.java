// Stand-in for the ads SDK's handler: dispatch goes through a(Message).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ur2 extends Handler {

	public ur2(Looper looper) {
		super(looper);
	}

	@Override
	public void dispatchMessage(Message message) {
		a(message);
	}

	protected void a(Message message) {
		super.dispatchMessage(message);
	}
}
