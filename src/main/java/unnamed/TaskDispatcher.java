package unnamed;

public interface TaskDispatcher {
    void start();

    void stop();

    /**
     * The meaning of the int argument is fixed by the implementations.
     */
    void dispatch(int i, DispatchTask attempt);
}
