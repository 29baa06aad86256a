/*
 * Wraps a javax.crypto.Mac for a named algorithm and turns its checked exceptions into
 * RuntimeException. initKey must run before updateMac, computeMac or finishMac, because a Mac that
 * has not been initialized rejects input.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MacHelper implements MacAlgorithm {
    public Mac mac;
    public String algorithm;
    public int macLength;

    public MacHelper(String algorithm) {
        this.algorithm = algorithm;
        try {
            mac = Mac.getInstance(algorithm);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public byte[] computeMac(byte[] key) {
        // doFinal appends these bytes, returns the MAC of everything fed since the last reset, and
        // leaves the Mac ready for reuse with the same key.
        return mac.doFinal(key);
    }

    public byte[] finishMac() {
        return mac.doFinal();
    }

    @Override
    public int getMacLength2() {
        return macLength;
    }

    @Override
    public void initKey(byte[] key) {
        try {
            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void updateMac(byte[] key) {
        try {
            mac.update(key);
        } catch (IllegalStateException ex) {
            throw new RuntimeException(ex);
        }
    }
}
