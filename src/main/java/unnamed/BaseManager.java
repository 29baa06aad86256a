package unnamed;

public class BaseManager {
    /**
     * Filled from buildName each time an instance is constructed.
     */
    public String name = buildName();

    public static String buildSecret() {
        return "YOUR_API_SECRET";
    }

    public final String buildName() {
        return "YOUR_API_KEY";
    }
}
