/*
 * Combines two Glide keys into one composite key: both feed the disk-cache digest, the source key
 * first and then the signature, and both must match for equality.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

public final class DataCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public DataCacheKey(Key cacheKey, Key cacheKey2) {
        this.sourceKey = cacheKey;
        this.signature = cacheKey2;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: swapping these two calls produces a different digest, so entries written
        // earlier would no longer be found.
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey dataCacheKey = (DataCacheKey) obj;
        return sourceKey.equals(dataCacheKey.sourceKey) && signature.equals(dataCacheKey.signature);
    }

    @Override
    public int hashCode() {
        // For example, hash codes 2 and 3 give 2*31+3 = 65.
        return (sourceKey.hashCode() * 31) + signature.hashCode();
    }

    public String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
