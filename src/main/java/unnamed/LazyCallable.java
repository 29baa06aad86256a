/*
 * Gives a KCallable whose real implementation is built lazily by compute, cached, and then used
 * for every call. call goes through resolveDelegate, which throws a reflection-not-supported error
 * when compute returned this object itself. An optional receiver is kept alongside, and
 * NO_RECEIVER marks its absence.
 */
package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;
import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class LazyCallable implements KCallable, Serializable {
    public static final Object NO_RECEIVER = NoReceiver.getInstance();
    /**
     * Transient, so a deserialized instance starts without it and computes it again on first use.
     */
    public transient KCallable cachedDelegate;

    public final Object receiver;

    /**
     * Without a receiver, the shared NO_RECEIVER sentinel is stored.
     */
    public LazyCallable() {
        this(NO_RECEIVER);
    }

    @Override
    public Object call(Object... constraintFields) {
        return resolveDelegate().call(constraintFields);
    }

    public KCallable getDelegate() {
        KCallable delegate = cachedDelegate;
        // Null means not computed yet. If compute itself returns null, nothing is cached and
        // compute runs again on the next call.
        if (delegate == null) {
            // The computed value is cached as the delegate.
            delegate = compute();
            cachedDelegate = delegate;
        }
        return delegate;
    }

    public Object getReceiver() {
        return receiver;
    }

    /**
     * Throws when the cached delegate is this object itself.
     */
    public KCallable resolveDelegate() {
        KCallable delegate = getDelegate();
        // Identity check: if compute returned this, call would recurse back into itself.
        if (delegate != LazyCallable.this) {
            return delegate;
        }
        throw new KotlinReflectionNotSupportedError();
    }

    /**
     * Called when no delegate has been cached yet.
     */
    public abstract KCallable compute();

    public LazyCallable(Object receiver) {
        this.receiver = receiver;
    }

    /**
     * The singleton class for {@link #NO_RECEIVER}.
     */
    public static class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();

        public static NoReceiver getInstance() {
            return INSTANCE;
        }

        /**
         * Deserialization yields the shared instance, so identity comparisons with NO_RECEIVER
         * still hold.
         */
        private Object readResolve() throws ObjectStreamException {
            return INSTANCE;
        }
    }
}
