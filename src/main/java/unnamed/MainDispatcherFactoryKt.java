package unnamed;

import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherFactoryKt {

    /**
     * Creates the main dispatcher with the given factory; if that throws, returns a
     * {@link MissingMainDispatcher} that carries the error and the factory's hint.
     */
    public static final AbstractBase createMainDispatcher(MainDispatcherFactory $receiver, List<? extends MainDispatcherFactory> factories) {
        Preconditions.checkParameterIsNotNull($receiver, "receiver$0");
        Preconditions.checkParameterIsNotNull(factories, "factories");

        AbstractBase dispatcher;
        try {
            dispatcher = $receiver.createDispatcher(factories);
        } catch (Throwable cause) {
            dispatcher = new MissingMainDispatcher(cause, $receiver.hintOnError());
        }

        return dispatcher;
    }
}
