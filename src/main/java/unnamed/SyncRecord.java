package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored analytics record: its encrypted content, id and type, read and written through the
 * proxy interface (token, count and limit).
 */
public class SyncRecord extends RealmObject implements SyncRecordProxyInterface {
    public String content;
    @PrimaryKey
    public int id;
    public int type;

    /**
     * The instanceof check is true only for a managed proxy subclass, which then initializes
     * itself.
     */
    public SyncRecord() {
        // A managed proxy subclass sets itself up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void setToken(String token) {
        this.content = token;
    }

    @Override
    public String getToken() {
        return content;
    }

    @Override
    public void setCount(int count) {
        this.id = count;
    }

    @Override
    public int getLimit() {
        return type;
    }

    @Override
    public int getCount() {
        return id;
    }

    @Override
    public void setLimit(int limit) {
        this.type = limit;
    }
}
