/*
 * Declares the contract for a store of ad settings and runtime state: app id, connection and
 * first-run flags, token, country, locale, version code, session id, timestamps, timeout, retry
 * counts, logging and ad switches, plus fg0 request info and fj config. It is set up through
 * initialize with a Context, and toJson exposes the state as one JSONObject.
 */
package ads.core;

import android.content.Context;

import com.google.android.gms.internal.ads.fg0;
import com.google.android.gms.internal.ads.fj;

import org.json.JSONObject;

public abstract interface AdSettings {
	
	public abstract void initialize(Context context);

	public abstract String getAppId();
	
	public abstract void setAppId(String appId);
	
	public abstract boolean isConnected();
	
	public abstract void setConnected(boolean connected);
	
	public abstract boolean isFirstRun();
	
	public abstract String getToken();    

	public abstract void setToken(String token);
	
	public abstract String getCountry();
	
	public abstract String getLocale();
	
	public abstract int getVersionCode();
	
	public abstract void setVersion(int version);

	/**
	 * Hands a Runnable to the implementation; the interface fixes neither the thread nor the
	 * timing.
	 */
	public abstract void postTask(Runnable task);
	
	public abstract String getSessionId();
	
	public abstract void setSessionId(String sessionId);
	
	public abstract long getTimestamp();

	public abstract void setTimestamp(long timestamp);

	public abstract long getTimeout();

	public abstract void setTimeout(long timeout);

	/**
	 * getMaxRetries shares its name with setMaxRetries, while setRetryCount is a separate setter;
	 * which stored value each one touches is left to the implementation.
	 */
	public abstract int getMaxRetries();

	public abstract void setRetryCount(int retryCount);

	public abstract fg0 getRequestInfo();
	
	public abstract void setMaxRetries(int maxRetries);
	
	public abstract long getLastUpdateTime();
	
	public abstract void setLastUpdateTime(long time);
		
	public abstract boolean isAdSwitchOn();
	
	public abstract void clearCache();
	
	public abstract void setAdsEnabled(boolean enabled);	
	
	public abstract boolean isLoggingEnabled();
	
	public abstract void setLoggingEnabled(boolean enabled);
	
	public abstract void setVerbose(boolean verbose);
	
	public abstract fj getConfig();
	
	public abstract void setLocaleCode(String localeCode);
	
	/**
	 * Takes a type, a subtype and a success flag for one event; how events are kept is left to the
	 * implementation.
	 */
	public abstract void recordEvent(String type, String subtype, boolean success);
	
	public abstract void setLastError(String error);

	public abstract void setDeviceId(String deviceId);
	
	public abstract JSONObject toJson();
}
