package unnamed;

public class BaseManager {
    /**
     * Filled from buildName each time an instance is constructed.
     */
    public String name = buildName();
    /**
     * Key of the stored user data.
     */
    public String cipherKey = buildSecret();
    /**
     * Key of the stored analytics logs.
     */
    public static final String TAG = buildSecret();

    /**
     * Key of the passwords sent at login, password change and deauthorization.
     */
    public static String defaultName() {
        return new BaseManager().name;
    }

    /**
     * Key of the password sent at registration.
     */
    public static String getKey() {
        return new BaseManager().name;
    }

    /**
     * Key of the password sent at the partner registration.
     */
    public static String getSecretKey() {
        return buildSecret();
    }

    public static String buildSecret() {
        return "YOUR_API_SECRET";
    }

    public final String buildName() {
        return "YOUR_API_KEY";
    }
}
