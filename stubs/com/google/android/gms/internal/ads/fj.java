// Stand-in for the ads SDK's config type.
package com.google.android.gms.internal.ads;

public class fj {
}
