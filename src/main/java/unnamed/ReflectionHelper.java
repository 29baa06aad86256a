package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KMutableProperty1;

public class ReflectionHelper {

    /**
     * Set once in the static initializer and never null.
     */
    public static final ReflectionFactory reflectionFactory;

    static {
        // If the full reflection implementation is missing, cannot be created, or is not a
        // ReflectionFactory, the plain base factory is used instead.
        ReflectionFactory factory = null;
        try {
            factory =
                    (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException |
                InstantiationException | IllegalAccessException e) {
            // falls back to the base factory below
        }
        reflectionFactory = factory != null ? factory : new ReflectionFactory();
    }

    public static KClass createKClass(Class jClass) {
        return reflectionFactory.createKotlinClass(jClass);
    }

    /**
     * The factory is told about mutableProperty, and the same object is then returned.
     */
    public static KMutableProperty1 makeMutable(MutablePropertyReference1 mutableProperty) {
        reflectionFactory.mutableProperty1(mutableProperty);
        return mutableProperty;
    }

    public static String renderType(FunctionBase arityFunction) {
        return reflectionFactory.renderLambdaToString(arityFunction);
    }

    public static String renderLambda(Lambda lambda) {
        return reflectionFactory.renderLambdaToString(lambda);
    }

}
