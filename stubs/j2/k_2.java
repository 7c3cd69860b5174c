// Stand-in for the mobile ads SDK's full-screen content callback (not served here):
// a() dismissed, b(error) failed to show, d() shown.
package j2;

public abstract class k_2 {

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void d() {
    }
}
