// Stand-in for the mobile ads SDK's load error (not served here).
package j2;

public class l_2 extends a_2 {

    public l_2(String message) {
        super(message);
    }
}
