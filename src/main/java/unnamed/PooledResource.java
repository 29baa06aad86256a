/*
 * Wraps a Glide Resource in a pooled holder and recycles the inner resource only once the holder
 * is both released and unlocked. obtain takes a holder from a thread-safe pool and marks it
 * acquired. recycle marks it released and unlock clears acquired; whichever of the two comes last
 * recycles the wrapped resource and returns the holder to the pool. Size, class and value calls go
 * straight to the inner resource.
 */
package unnamed;

import androidx.core.util.Pools.Pool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    /**
     * The pool keeps at most 20 idle holders and builds new ones with the factory when it is
     * empty.
     */
    public static final Pool<PooledResource<?>> pool = FactoryPools.threadSafe(20, new FactoryPools.Factory<PooledResource<?>>() {
        @Override
        public PooledResource<?> create() {
            return new PooledResource<>();
        }
    });

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean released;
    public boolean acquired;

    public static <Z> PooledResource<Z> obtain(Resource<Z> resource) {
        PooledResource<Z> result = (PooledResource<Z>) pool.acquire();
        Preconditions.checkNotNull(result);
        result.init(resource);
        return result;
    }

    @Override
    public synchronized void recycle() {
        // Glide's FactoryPools marks the verifier as recycled when the holder goes back to the
        // pool. A call on a stale holder therefore throws here.
        this.stateVerifier.throwIfRecycled();
        this.released = true;
        if (!this.acquired) {
            this.resource.recycle();
            release();
        }
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    public final void release() {
        // The reference is dropped before pooling so an idle holder does not keep the recycled
        // resource alive.
        this.resource = null;
        pool.release(this);
    }

    public final void init(Resource<Z> z) {
        this.released = false;
        // A fresh holder starts locked, so a recycle before unlock only marks it released.
        this.acquired = true;
        this.resource = z;
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.acquired) {
            this.acquired = false;
            if (this.released) {
                recycle();
                return;
            }
            return;
        }
        // A second unlock without a new obtain throws.
        throw new IllegalStateException("Already unlocked");
    }
}
