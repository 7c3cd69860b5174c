// Stand-in for the ads SDK's tri-state answer.
package com.google.android.gms.internal.ads;

public enum tm {
	ENUM_TRUE, ENUM_FALSE, ENUM_UNKNOWN
}
