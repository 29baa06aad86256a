/*
 * Serializable list of ItemEntry objects plus a separate default Item. Items can be added one at a
 * time, and index reads return each entry's Item.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemList
        implements Serializable {

    public static final long serialVersionUID = 3878483958947357246L;

    public List<ItemEntry> items;

    public Item defaultItem;

    public List<ItemEntry> getItems() {
        return this.items;
    }

    public void setItems(List<ItemEntry> items) {
        this.items = items;
    }

    public ItemList(List<ItemEntry> items) {
        this.items = items;
    }

    public int getItemCount() {
        // Throws NullPointerException if items was set to null through the constructor or
        // setItems.
        return items.size();
    }

    public ItemEntry addItem(ItemEntry itemEntry) {
        // Creates the list lazily, so addItem works even after items was set to null.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(itemEntry);
        return itemEntry;
    }

    public Item getValueAt(int index) {
        // An index out of range returns null rather than throwing; index 3 on a two-entry list
        // gives null.
        if (index >= 0 && index < this.items.size()) {
            ItemEntry itemEntry = this.items.get(index);
            return itemEntry.getItem();
        } else {
            return null;
        }
    }

    public Item getDefaultItem() {
        return this.defaultItem;
    }

    public void setDefaultItem(Item defaultItem) {
        this.defaultItem = defaultItem;
    }

    public ItemList() {
        this(new ArrayList<>());
    }
}
