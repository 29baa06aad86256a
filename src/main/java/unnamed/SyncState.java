/*
 * Plain mutable holder for three long timestamps and an int state code. Its getters and setters
 * read and write the fields directly, with no checks.
 */
package unnamed;

public class SyncState {
    /**
     * All four fields start at -1 until a setter writes them.
     */
    public long createdAt = -1;
    public long updatedAt = -1;
    public long syncedAt = -1;
    public int state = -1;

    public long getCreatedAt() {
        return this.createdAt;
    }

    public int getState() {
        return this.state;
    }

    public long getSyncedAt() {
        return this.syncedAt;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSyncedAt(long syncedAt) {
        this.syncedAt = syncedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
