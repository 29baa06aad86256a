/*
 * Holds a replaceable static ThreadScheduler, starting as DefaultThreadScheduler.INSTANCE, and
 * returns it.
 */
package unnamed;

public final class SharedDefaults {
    public static ThreadScheduler instance = DefaultThreadScheduler.INSTANCE;

    public static final ThreadScheduler getDefaultInstance() {
        return instance;
    }
}
