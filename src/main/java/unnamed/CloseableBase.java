package unnamed;

import java.io.Closeable;

/**
 * Abstract base joining uk0 with Closeable.
 */
public abstract class CloseableBase extends kotlinx.coroutines.CoroutineDispatcher implements Closeable{
}
