package unnamed;

public class ReflectionHelper {

    /**
     * Set once in the static initializer and never null.
     */
    public static final ReflectionFactoryBase reflectionFactory;

    static {
        // If the full reflection implementation is missing, cannot be created, or is not a
        // ReflectionFactoryBase, the plain base factory is used instead.
        ReflectionFactoryBase factory = null;
        try {
            factory =
                    (ReflectionFactoryBase) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException |
                InstantiationException | IllegalAccessException e) {
            // falls back to the base factory below
        }
        reflectionFactory = factory != null ? factory : new ReflectionFactoryBase();
    }

    public static KClass createKClass(Class jClass) {
        return reflectionFactory.createKClass(jClass);
    }

    /**
     * The factory is told about mutableProperty, and the same object is then returned.
     */
    public static KDeclarationContainer makeMutable(MutablePropertyImpl mutableProperty) {
        reflectionFactory.makeMutable(mutableProperty);
        return mutableProperty;
    }

    public static String renderType(ArityFunction arityFunction) {
        return reflectionFactory.renderType(arityFunction);
    }

    public static String renderLambda(Lambda lambda) {
        return reflectionFactory.renderLambda(lambda);
    }

}
