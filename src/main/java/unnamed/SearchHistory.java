/*
 * A Realm model with two string fields, keyed by href. As the @PrimaryKey, href is unique in the
 * store, so two objects can never share one.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored record ("BorrowedItem") of one borrowed item: its href and its details href.
 */
public class SearchHistory extends RealmObject {
    @PrimaryKey
    public String href;
    public String detailsHref;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getDetailsHref() {
        return detailsHref;
    }

    public void setDetailsHref(String detailsHref) {
        this.detailsHref = detailsHref;
    }
}
