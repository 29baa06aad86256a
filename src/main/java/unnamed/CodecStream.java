/*
 * Declares a Closeable and Flushable type with open, wrap, write, reset and configure operations
 * over cr0, er0, lr0 and mr0 values; every method body, close and flush included, consists only of
 * throw null.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class CodecStream
implements Closeable,
Flushable {
    public final er0 open(cr0 key) {
        throw null;
    }

    public final lr0 wrap(er0 entry) {
        throw null;
    }

    public final void write(cr0 key) throws IOException {
        throw null;
    }

    public final void reset() {
        throw null;
    }

    public final void configure(mr0 options) {
        throw null;
    }

    @Override
    public final void close() throws IOException {
        throw null;
    }

    @Override
    public final void flush() throws IOException {
        throw null;
    }
}
