/*
 * Both directions get their cipher from cipher, so the same key string always gives the same key.
 * encrypt writes the IV and then the sealed bytes into one array before encoding, and decrypt
 * splits the decoded bytes at offset 16 in that same order. Any failure, such as input that isn't
 * Base64, comes out as an IllegalStateException wrapping the cause.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding under a key string: the AES-256 key is the SHA-256 of the key string, a
 * random 16-byte IV goes before the cipher text, and the whole is Base64. Passwords sent at login
 * and the stored user data use it.
 */
public class StringCipher {

  public static String encrypt(String plain, String key) {
    try {
      // A fresh random IV on every call, so the same text under the same key gives a different
      // result each time.
      byte[] iv = new byte[16];
      new SecureRandom().nextBytes(iv);
      byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8));
      // copyOf sizes the output for both parts and already holds the IV in its first 16 bytes;
      // arraycopy fills in the rest. For 5 plain bytes, PKCS5 pads to 16, so 32 bytes are encoded.
      byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
      System.arraycopy(sealed, 0, out, iv.length, sealed.length);
      return Base64.getEncoder().encodeToString(out);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static String decrypt(String encrypted, String key) {
    try {
      byte[] in = Base64.getDecoder().decode(encrypted);
      // The first 16 bytes are the IV; the cipher text is read from offset 16 to the end.
      byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
      return new String(plain, StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Package-private, so TokenDecryptor shares this key derivation.
   */
  static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
    // SHA-256 always yields 32 bytes, so a key string of any length gives an AES-256 key.
    byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
    return cipher;
  }
}
