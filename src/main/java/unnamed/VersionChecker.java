/*
 * A lazily created singleton with one step method per version. compare(int, int) turns each code
 * into a dotless string, so the codes compare as single numbers: 121 against 109 gives
 * orderedDescending.
 */
package unnamed;

/**
 * The upgrade steps AppDelegate runs when the stored version code is older than a step's version,
 * and the set-up of a fresh install. Version codes compare as VersionComparator compares names.
 */
public final class VersionChecker extends VersionComparator {
    private static VersionChecker instance;

    /**
     * synchronized, so two threads asking at once get the same object.
     */
    public static synchronized VersionChecker getInstance() {
        if (instance == null) {
            instance = new VersionChecker();
        }
        return instance;
    }

    public static Result compare(int first, int second) {
        return compare(String.valueOf(first), String.valueOf(second));
    }

    /**
     * 1.0.9 keeps the user in one encrypted entry: the old per-field keys are moved into it.
     */
    public void upgradeTo109() {
        UserSessionManager session = UserSessionManager.getInstance();
        // Without a stored user id there is nothing to move, and the step does nothing.
        if (session.hasStoredUserId()) {
            session.restoreUserFromPrefs();
        }
    }

    /**
     * No data of the app changed its form in 1.2.0, 1.2.1 or since, and a fresh install has
     * nothing to move: the device and the .nomedia file are set up at every start anyway.
     */
    public void upgradeTo120() {
    }

    public void upgradeTo121() {
    }

    public void onFreshInstall() {
    }
}
