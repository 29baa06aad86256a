package unnamed;

/**
 * Adds nothing to uk0; all behaviour comes from uk0 itself.
 */
public abstract class AbstractBase
extends kotlinx.coroutines.CoroutineDispatcher {
}
