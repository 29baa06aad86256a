/*
 * Only checks at construction that state is non-null; it keeps nothing.
 */
package unnamed;

public final class StateGuard {
    public StateGuard(Loadable state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }
}
