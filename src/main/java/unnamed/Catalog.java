/*
 * Realm-stored record of one catalog, keyed by id so no two stored catalogs share an id. Its title
 * doubles as its display name through getName and toString.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored copy of a catalog the user subscribes to; the library screen lists them by title.
 */
public class Catalog extends RealmObject {
    @PrimaryKey
    public int id;
    public String title;
    public String href;
    public boolean isInternalCatalog;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The library screen's toolbar shows the catalog under this name. */
    public String getName() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public boolean isInternalCatalog() {
        return isInternalCatalog;
    }

    public void setInternalCatalog(boolean internalCatalog) {
        isInternalCatalog = internalCatalog;
    }

    @Override
    public String toString() {
        // Returning the title means an ArrayAdapter or spinner built on these objects shows
        // titles.
        return title;
    }
}
