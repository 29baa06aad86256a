package unnamed;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void initProxyState();
    void realm$injectObjectContext();
    ProxyState getProxyState();

    // Holds an unmanaged copy of an object together with the depth at which it was made.
    class CacheData<E extends RealmModel> {
        // Depth of the object in the object graph at which it first appeared.
        public int depth;
        // The unmanaged copy of the object.
        public final E object;

        /**
         * depth is not final so that copyOrUpdate can lower it when the same object is reached by
         * a shorter path.
         */
        public CacheData(int depth, E object) {
            this.depth = depth;
            this.object = object;
        }
    }
}
