/*
 * Encrypts a password under BaseManager.defaultName(), reads it back with the same key, and
 * expects a second encryption of the same text to give a different cipher text, so every call must
 * add fresh randomness.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The login password and the stored user go through StringCipher under BaseManager's keys. */
public class StringCipherTest {

    @Test
    public void readsBackUnderItsKeyAndNeverRepeatsACipherText() {
        String sealed = StringCipher.encrypt("rahasia 123", BaseManager.defaultName());
        assertEquals("rahasia 123", StringCipher.decrypt(sealed, BaseManager.defaultName()));
        assertNotEquals(sealed, StringCipher.encrypt("rahasia 123", BaseManager.defaultName()));
    }
}
