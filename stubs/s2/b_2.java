// Stand-in for the mobile ads SDK's interstitial load callback (not served here):
// b(ad) loaded, a(error) failed.
package s2;

import j2.l_2;

public abstract class b_2 {

    public void b(a_2 interstitial) {
    }

    public void a(l_2 error) {
    }
}
