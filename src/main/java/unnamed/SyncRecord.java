package unnamed;

/**
 * Stored token with a count and a limit, read and written through the proxy interface.
 */
public class SyncRecord extends PersistentObject implements SyncRecordProxyInterface {
    public String token;
    public int count;
    public int limit;

    /**
     * The instanceof check is true only for a managed proxy subclass, which then initializes
     * itself.
     */
    public SyncRecord() {
        // A managed proxy subclass sets itself up on creation
        if (this instanceof ManagedObjectProxy) {
            ((ManagedObjectProxy) this).initialize();
        }
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }
}
