/*
 * Decodes both arguments from Base64, builds a decrypting cipher through StringCipher.cipher with
 * the decoded IV, and returns the plain text as UTF-8. Any failure is wrapped in
 * IllegalStateException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Reads the tokens of the old per-field preferences, stored with their IV apart: both Base64,
 * under StringCipher's key scheme.
 */
public final class TokenDecryptor {

  public static String decrypt(String encrypted, String iv, String key) {
    try {
      Cipher cipher = StringCipher.cipher(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(iv));
      return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
