/*
 * Loadable state that wraps a ListNode and always reports not loaded. It returns the list as its
 * result and prints through describe with the label New.
 */
package unnamed;

public final class NewItemState implements Loadable {
    public final ListNode list;

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public ListNode getResult() {
        return this.list;
    }

    public NewItemState(ListNode list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.list = list;
    }

    @Override
    public String toString() {
        return getResult().describe("New");
    }
}
