package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class SymbolsKt {
    public static final Object conditionFalse = new SymbolWrapper("CONDITION_FALSE");

    static {
        new SymbolWrapper("ALREADY_REMOVED");
        new SymbolWrapper("LIST_EMPTY");
        new SymbolWrapper("REMOVE_PREPARED");
    }

    public static final Object getConditionFalse() {
        return conditionFalse;
    }

    /**
     * Returns the ref held by a RemovedRef when it is non-null; otherwise the receiver itself must
     * be a LockFreeLinkedListNode, or the cast throws.
     */
    public static final LockFreeLinkedListNode toDescriptor(Object receiver$0) {
        Intrinsics.checkNotNullParameter(receiver$0, "receiver$0");

        RemovedRef it = (RemovedRef) (!(receiver$0 instanceof RemovedRef) ? null : receiver$0);
        LockFreeLinkedListNode result;
        if(null != it) {
            result = it.ref;
            if (null != result) return result;
        }

        result = (LockFreeLinkedListNode) receiver$0;
        return result;
    }
}
