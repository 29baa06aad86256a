/*
 * Finds the name of the Java module that a continuation's class belongs to, through reflection, so
 * the code still loads on runtimes without the module API. The three Method handles are looked up
 * once and kept in the shared static cache. When the lookup fails, EMPTY_CACHE is stored and every
 * later call returns null at once. getModuleName walks Class.getModule, Module.getDescriptor and
 * ModuleDescriptor.name, and returns null at any null step.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ModuleNameResolver {
    /**
     * Null until the first getModuleName call; shared by all instances and unsynchronized, so
     * concurrent first calls may each build a cache, and the last write is kept.
     */
    public static ModuleNameResolver.ReflectionCache cache;
    public static final ModuleNameResolver INSTANCE = new ModuleNameResolver();
    /**
     * Sentinel compared by identity in getModuleName to mean the lookup failed.
     */
    public static final ModuleNameResolver.ReflectionCache EMPTY_CACHE = new ModuleNameResolver.ReflectionCache(null, null, null);

    public final ModuleNameResolver.ReflectionCache buildCache(Continuation2 continuation) {
        try {
            Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
            // The module classes are loaded through the continuation's class loader; if that
            // loader can't see them, or is null, the resulting exception ends in EMPTY_CACHE.
            Method getDescriptorMethod = continuation.getClass().getClassLoader().loadClass("java.lang.Module").getDeclaredMethod("getDescriptor");
            Method nameMethod = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name");
            return cache = new ModuleNameResolver.ReflectionCache(getModuleMethod, getDescriptorMethod, nameMethod);
        } catch (Exception e) {
            // Any Exception from the three lookups lands here, including a missing method, a
            // missing class or a null class loader.
            return cache = EMPTY_CACHE;
        }
    }

    public ModuleNameResolver() {
    }

    public final String getModuleName(Continuation2 continuation) {
        try {
            Preconditions.checkParameterIsNotNull(continuation, "continuation");
            ModuleNameResolver.ReflectionCache reflectionCache = cache;
            if (reflectionCache == null) {
                reflectionCache = this.buildCache(continuation);
            }

            // Identity check: only the shared sentinel counts as failure, not just any cache whose
            // handles happen to be null.
            if (reflectionCache == EMPTY_CACHE) {
                return null;
            }
            String moduleName = null;
            Method getModuleMethod = reflectionCache.getModuleMethod;
            if (getModuleMethod != null) {
                // getModule is invoked on the continuation's class itself, not on the continuation
                // object.
                Object module = getModuleMethod.invoke(continuation.getClass());
                if (module != null) {
                    Method getDescriptorMethod = reflectionCache.getDescriptorMethod;
                    if (getDescriptorMethod != null) {
                        Object descriptor = getDescriptorMethod.invoke(module);
                        if (descriptor != null) {
                            Method nameMethod = reflectionCache.nameMethod;
                            Object name;
                            if (nameMethod != null) {
                                name = nameMethod.invoke(descriptor);
                            } else {
                                name = null;
                            }
                            // A result that is not a String leaves moduleName null.
                            if (name instanceof String) {
                                moduleName = (String) name;
                            }
                        }
                    }
                }
            }
            return moduleName;
        } catch (Throwable thrown) {
            // Reflection failures such as InvocationTargetException propagate as they are, without
            // being wrapped in a RuntimeException.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged
        // whether it is checked or not; the declared RuntimeException is never returned.
        throw (T) thrown;
    }

    /**
     * Any of the three handles may be null, and EMPTY_CACHE has all three null, so getModuleName
     * checks each one before use.
     */
    public static final class ReflectionCache {
        public final Method getModuleMethod;
        public final Method getDescriptorMethod;
        public final Method nameMethod;

        public ReflectionCache(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.nameMethod = nameMethod;
        }
    }
}
