/*
 * An EventHandle that additionally exposes a Throwable through getThrowable.
 */
package unnamed;

public interface Event extends EventHandle {

    Throwable getThrowable();

}
