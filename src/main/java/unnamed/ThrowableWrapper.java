/*
 * Holds a non-null Throwable and prints as the class's simple name followed by the cause in square
 * brackets.
 */
package unnamed;

public class ThrowableWrapper {
    public final Throwable cause;

    public ThrowableWrapper(Throwable cause) {
        Intrinsics.checkParameterIsNotNull(cause, "cause");
        this.cause = cause;
    }

    @Override
    public String toString() {
        return DebugStrings.getClassSimpleName(this) + "[" + this.cause + "]";
    }
}
