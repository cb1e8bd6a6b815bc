package ps.center.centerinterface.constant;

/**
 * Stand-in for the maker's user centre (sign-in and VIP, not rebuilt): the user is signed out and
 * not VIP; only a test's own call may change that.
 */
public class CenterConstant {
    private static final User user = new User();

    public static class User {
        public boolean isVip = false;
        public boolean isSign = false;
    }

    public static User getUser() {
        return user;
    }
}
