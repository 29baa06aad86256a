/*
 * Collects optional components for an image loader and, in build, fills each component left null
 * with a default before passing them all to the cp constructor. Sizes for the bitmap pool, array
 * pool and memory cache come from the memory size calculator, so it is resolved before them. The
 * engine is built last, from the memory cache, disk cache factory and executors resolved earlier.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {
    public wr arrayPool;
    public zr bitmapPool;
    public js.a diskCacheFactory;
    public ts diskCacheExecutor;
    public gr engine;
    public boolean isActiveResourceRetentionAllowed;
    public ts sourceExecutor;
    public ts animationExecutor;
    public rs memorySizeCalculator;
    public bw connectivityMonitorFactory;
    public qs memoryCache;
    public jw.b requestManagerFactory;
    public List<ex<Object>> defaultRequestListeners;
    public boolean imageDecoderEnabledForBitmaps;
    public final Map<Class<?>, jp<?, ?>> transcodeClasses = new e4<>();
    /**
     * Default log level handed to cp unless changed before build.
     */
    public int logLevel = 4;
    public fx defaultRequestOptions = new fx();

    public cp build(Context context) {
        if (this.sourceExecutor == null) {
            this.sourceExecutor = ts.f();
        }
        if (this.diskCacheExecutor == null) {
            this.diskCacheExecutor = ts.d();
        }
        if (this.animationExecutor == null) {
            this.animationExecutor = ts.b();
        }
        if (this.memorySizeCalculator == null) {
            this.memorySizeCalculator = new rs.a(context).a();
        }
        if (this.connectivityMonitorFactory == null) {
            this.connectivityMonitorFactory = new dw();
        }
        if (this.bitmapPool == null) {
            // A size of zero or less selects the unsized as pool instead of a sized fs pool; for
            // example a size of 0 gives new as().
            int bitmapPoolSize = this.memorySizeCalculator.b();
            if (bitmapPoolSize > 0) {
                this.bitmapPool = new fs(bitmapPoolSize);
            } else {
                this.bitmapPool = new as();
            }
        }
        if (this.arrayPool == null) {
            this.arrayPool = new es(this.memorySizeCalculator.a());
        }
        if (this.memoryCache == null) {
            this.memoryCache = new ps(this.memorySizeCalculator.d());
        }
        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new os(context);
        }
        // Built only after memoryCache, diskCacheFactory and both executors are set, since it
        // takes them as arguments; it also receives the results of ts.h() and ts.b() rather than
        // the animationExecutor field.
        if (this.engine == null) {
            this.engine = new gr(this.memoryCache, this.diskCacheFactory, this.diskCacheExecutor, this.sourceExecutor, ts.h(), ts.b(), this.isActiveResourceRetentionAllowed);
        }
        // A null listener list becomes an empty list, and any other list is wrapped read-only
        // before being handed to cp.
        List<ex<Object>> listeners = this.defaultRequestListeners;
        if (listeners == null) {
            this.defaultRequestListeners = Collections.emptyList();
        } else {
            this.defaultRequestListeners = Collections.unmodifiableList(listeners);
        }
        jw requestManagerRetriever = new jw(this.requestManagerFactory);
        return new cp(context, this.engine, this.memoryCache, this.bitmapPool, this.arrayPool, requestManagerRetriever, this.connectivityMonitorFactory, this.logLevel, this.defaultRequestOptions.K(), this.transcodeClasses, this.defaultRequestListeners, this.imageDecoderEnabledForBitmaps);
    }

    public void setRequestManagerFactory(jw.b requestManagerFactory) {
        this.requestManagerFactory = requestManagerFactory;
    }
}
