/*
 * Serializable holder of five collaborators, each created at construction and replaceable through
 * setters. Both add methods check the cache by the item's b() key before storing, and
 * addAndEnqueue also passes the item to the queue.
 */
package unnamed;

import java.io.Serializable;

public class ReaderSession implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized sessions readable as long as the field
     * layout stays compatible.
     */
    public static final long serialVersionUID = 2068355170895770100L;
    public ep0 cache = new ep0();
    public ap0 index = new ap0();
    public fp0 format = new fp0();
    public ip0 extra = new ip0();
    public wo0 queue = new wo0();

    // Falls back to the first entry of the format list when the queue yields none
    public cp0 getCurrentItem() {
        cp0 entry = queue.c();
        if (entry == null) {
            entry = format.b(0);
        }
        return entry;
    }

    public wo0 getQueue() {
        return queue;
    }

    public ap0 getIndex() {
        return index;
    }

    public ep0 getCache() {
        return cache;
    }

    public fp0 getFormat() {
        return format;
    }

    public ip0 getExtra() {
        return extra;
    }

    public String getDisplayName() {
        return getIndex().a();
    }

    public void addIfAbsent(cp0 item) {
        // Null items are ignored, and an item whose b() key the cache already reports is not
        // stored again.
        if (item==null) return;
        if (!cache.b(item.b())) {
            cache.a(item);
        }
    }

    public void addAndEnqueue(cp0 item) {
        if (item==null) return;
        if (!cache.b(item.b())) {
            cache.a(item);
        }
        // The queue receives every non-null item, even one that is already in the cache.
        queue.f(item);
    }

    public void setIndex(ap0 index) {
        this.index = index;
    }

    public void onItemAdded(cp0 item) {
        // no-op by default
    }

    public void onItemRemoved(cp0 item) {
        // no-op by default
    }

    public void setCache(ep0 cache) {
        this.cache = cache;
    }

    public void setFormat(fp0 format) {
        this.format = format;
    }

    public void setExtra(ip0 extra) {
        this.extra = extra;
    }
}
