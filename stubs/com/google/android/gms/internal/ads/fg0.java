// Stand-in for the ads SDK's request info type.
package com.google.android.gms.internal.ads;

public class fg0 {
}
