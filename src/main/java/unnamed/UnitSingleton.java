package unnamed;

/**
 * Single shared value standing for "no result"; prints as <code>kotlin.Unit</code>.
 */
public final class UnitSingleton {
    /**
     * This is the only instance; equals is not overridden, so comparison is by identity.
     */
    public static final UnitSingleton INSTANCE = new UnitSingleton();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
