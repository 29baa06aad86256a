package unnamed;

/**
 * Adds nothing to CoroutineDispatcher; all behaviour comes from CoroutineDispatcher itself.
 */
public abstract class AbstractBase
extends kotlinx.coroutines.CoroutineDispatcher {
}
