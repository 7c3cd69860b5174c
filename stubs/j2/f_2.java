// Stand-in for the mobile ads SDK's ad request (not served here), built by f_2.a_2().c().
package j2;

public class f_2 {

    public static class a_2 {

        public f_2 c() {
            return new f_2();
        }
    }
}
