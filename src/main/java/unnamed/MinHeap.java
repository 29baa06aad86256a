/*
 * Array-backed binary min-heap whose elements record their owning heap and their slot index.
 * Because of that record, an element can be removed from the middle without a search. add sets the
 * owner and index and then sifts up. removeAt moves the last element into the gap and sifts it one
 * way. swap keeps each element's stored index in step with its slot. Only peekSynchronized, remove
 * and takePoll lock the heap; add, peek, removeAt and the sift methods leave locking to the
 * caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class MinHeap<T extends RequestHolder & Comparable<? super T>> {
    /**
     * Slots 0 to size-1 hold the heap in level order, with the children of slot i at 2i+1 and
     * 2i+2. Stays null until the first add.
     */
    public T[] items;
    /**
     * Volatile so that isEmpty can read the count without taking the lock.
     */
    public volatile int size;

    public final void add(T node) {
        Intrinsics.checkParameterIsNotNull(node, "node");
        // An element can belong to only one heap at a time. Adding one that already has an owner
        // throws IllegalStateException.
        if (!(node.getRequest() == null)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        node.setRequest(this);
        // Grows the array before the write, since size may already equal its length.
        T[] ensureCapacity = ensureCapacity();
        int i = this.size;
        this.size = i + 1;
        ensureCapacity[i] = node;
        // If siftUp makes no swap, this is the only place the new element's index is set.
        node.setIndex(i);
        siftUp(i);
    }

    public final T peek() {
        T[] tArr = this.items;
        // Slot 0 holds the smallest element. It is null when the heap is empty or has never been
        // filled.
        return tArr != null ? tArr[0] : null;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final synchronized T peekSynchronized() {
        return peek();
    }

    /**
     * Capacity starts at 4 and doubles when full. For example, a fifth add copies the array into
     * one of length 8.
     */
    public final T[] ensureCapacity() {
        T[] tArr = this.items;
        if (tArr == null) {
            // The array is created as RequestHolder[] because T is erased to its first bound,
            // RequestHolder, which is what makes the cast to T[] work.
            Object[] objectArr = new RequestHolder[4];
            this.items = (T[]) objectArr;
            return (T[]) objectArr;
        } else if (this.size < tArr.length) {
            return tArr;
        } else {
            Object[] copyOf = Arrays.copyOf(tArr, this.size * 2);
            Intrinsics.checkExpressionValueIsNotNull(copyOf, "java.util.Arrays.copyOf(this, newSize)");
            T[] tArr2 = (T[]) copyOf;
            this.items = tArr2;
            return tArr2;
        }
    }

    public final synchronized boolean remove(T node) {
        Intrinsics.checkParameterIsNotNull(node, "node");
        // An element with no owner is in no heap, so the method returns false and changes nothing.
        MinHeap<?> heap = node.getRequest();
        boolean removed = true;
        if (heap == null) {
            removed = false;
        } else {
            int index = node.getIndex();
            // A set owner paired with a negative index means the element's bookkeeping is broken,
            // and this check throws.
            if (!(index >= 0)) {
                throw new IllegalStateException("Check failed.".toString());
            }
            removeAt(index);
        }
        return removed;
    }

    /**
     * Requires a non-empty heap. Returns the removed element detached, with its owner null and its
     * index -1.
     */
    public final T removeAt(int pos) {
        if (!(this.size > 0)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        T[] tArr = this.items;
        if (tArr != null) {
            this.size--;
            if (pos < this.size) {
                // Moves the last element into the gap. The removed element now sits at slot size,
                // just past the live heap.
                swap(pos, this.size);
                int i = (pos - 1) / 2;
                // The moved element can be smaller than its new parent or larger than its
                // children, never both, so only one direction is sifted. Example: removing slot 4
                // of [1,3,2,8,9,5] puts 5 at slot 4. Its parent at slot (4-1)/2 = 1 holds 3, and 5
                // is not smaller. siftDown then finds no child below size 5 and stops.
                if (pos > 0) {
                    T t = tArr[pos];
                    if (t != null) {
                        Comparable comparable = (Comparable) t;
                        T t2 = tArr[i];
                        if (t2 != null) {
                            if (comparable.compareTo(t2) < 0) {
                                swap(pos, i);
                                siftUp(i);
                            } else {
                                siftDown(pos);
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    siftDown(pos);
                }
            }
            T t3 = tArr[this.size];
            if (t3 != null) {
                // The element being detached must still name this heap as its owner, or the check
                // throws.
                if (t3.getRequest() == this) {
                    t3.setRequest(null);
                    t3.setIndex(-1);
                    // Clearing the freed slot drops the array's reference to the removed element.
                    tArr[this.size] = null;
                } else {
                    throw new IllegalStateException("Check failed.".toString());
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            return t3;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final synchronized T takePoll() {
        // Returns the minimum, or null on an empty heap instead of tripping removeAt's size check.
        return size > 0 ? removeAt(0) : null;
    }

    /**
     * Pushes the element at pos down, swapping it with its smaller child until no child is
     * strictly smaller.
     */
    public final void siftDown(int pos) {
        int i = pos;
        while (true) {
            int child = (i * 2) + 1;
            if (child < this.size) {
                T[] tArr = this.items;
                if (tArr != null) {
                    int right = child + 1;
                    if (right < this.size) {
                        T rightItem = tArr[right];
                        if (rightItem != null) {
                            Comparable rightComparable = (Comparable) rightItem;
                            T leftItem = tArr[child];
                            if (leftItem == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else if (rightComparable.compareTo(leftItem) < 0) {
                                child = right;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    T item = tArr[i];
                    if (item != null) {
                        Comparable itemComparable = (Comparable) item;
                        T childItem = tArr[child];
                        if (childItem == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else if (itemComparable.compareTo(childItem) > 0) {
                            swap(i, child);
                            i = child;
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                return;
            }
        }
    }

    public final void siftUp(int pos) {
        int i = pos;
        // Climbs while the parent compares greater. Slot 0 has no parent, which ends the loop.
        while (i > 0) {
            T[] tArr = this.items;
            if (tArr != null) {
                int parentPos = (i - 1) / 2;
                T parent = tArr[parentPos];
                if (parent == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                T child = tArr[i];
                if (child == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Equal keys do not swap, so siftUp never lifts an element above an equal
                // ancestor.
                if (((Comparable) parent).compareTo(child) <= 0) {
                    return;
                } else {
                    swap(i, parentPos);
                    i = parentPos;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Exchanges two slots and updates both stored indexes, which remove relies on to find an
     * element's slot.
     */
    public final void swap(int i, int j) {
        T[] tArr = this.items;
        if (tArr != null) {
            T t = tArr[j];
            if (t != null) {
                T t2 = tArr[i];
                if (t2 != null) {
                    tArr[i] = t;
                    tArr[j] = t2;
                    t.setIndex(i);
                    t2.setIndex(j);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
