/*
 * Helpers that give an Object[] form of a typed array and wrap a single element in a list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CollectionUtilsKt {
    public static final <T> Object[] copyToAnyArray(T[] copyToAnyArray, boolean shouldReuse) {
        Intrinsics.checkNotNullParameter(copyToAnyArray, "$this$copyToArrayOfAny");
        // Reuse happens only when the runtime class is exactly Object[]. A String[] is copied even
        // when shouldReuse is true, so storing other types into the result cannot throw
        // ArrayStoreException.
        if (shouldReuse && Intrinsics.areEqual(copyToAnyArray.getClass(), Object[].class)) {
            return copyToAnyArray;
        } else {
            Object[] array = Arrays.copyOf(copyToAnyArray, copyToAnyArray.length, Object[].class);
            Intrinsics.checkNotNullExpressionValue(array, "java.util.Arrays.copyOf(\u2026 Array<Any?>::class.java)");
            return array;
        }
    }

    public static final <T> List<T> wrapSingle(T element) {
        // Collections.singletonList is immutable, so callers cannot add, remove or set elements.
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }
}
