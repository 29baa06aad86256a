package unnamed;

import java.io.Serializable;

public class PagedPosition extends RealmObject implements Serializable, PagedPositionHolder {

    /**
     * Plain fields; when this is a persistence proxy, reads and writes may go through its
     * accessors.
     */
    public int total;
    public int position;

    public PagedPosition() {
        // Lets the persistence proxy set up its object context during construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }
}
