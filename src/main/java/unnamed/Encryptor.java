/*
 * A final subclass of StringCipher that adds one static helper, hash; encrypt and decrypt are
 * inherited unchanged.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * StringCipher's encrypt and decrypt (device id, analytics logs), and a SHA-256 hash in hex.
 */
public final class Encryptor extends StringCipher {

  /**
   * Encodes the text as UTF-8, digests it and writes each of the 32 bytes as two lowercase hex
   * digits, giving 64 characters; any exception becomes an IllegalStateException.
   */
  public static String hash(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
        hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
