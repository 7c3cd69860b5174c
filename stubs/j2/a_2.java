// Stand-in for the mobile ads SDK's ad error (not served here); c() is its message.
package j2;

public class a_2 {

    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
