package unnamed;

import java.io.Closeable;

/**
 * Abstract base joining CoroutineDispatcher with Closeable.
 */
public abstract class CloseableBase extends kotlinx.coroutines.CoroutineDispatcher implements Closeable{
}
