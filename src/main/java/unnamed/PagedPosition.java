/*
 * Realm-stored pair of ints behind PagedPositionHolder: getTotal and setItemId use itemId, while
 * getPosition and setPageNumber use pageNumber. The constructor lets a Realm proxy subclass attach
 * its object context.
 */
package unnamed;

import java.io.Serializable;

import io.realm.RealmObject;

public class PagedPosition extends RealmObject implements Serializable, PagedPositionHolder {

    public int itemId;
    public int pageNumber;

    public PagedPosition() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getTotal() {
        return itemId;
    }

    @Override
    public int getPosition() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int position) {
        this.pageNumber = position;
    }

    @Override
    public void setItemId(int total) {
        this.itemId = total;
    }
}
