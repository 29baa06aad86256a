/*
 * Holds the three-word key state of a byte-wise stream cipher along with a shared 256-entry CRC-32
 * table. initKeys seeds the state from a password, and updateKeys advances it by one byte.
 * nextKeyByte derives the current keystream byte without changing the state, so callers alternate
 * between the two.
 */
package unnamed;

// Key schedule of the classic ZIP (PKWARE) stream cipher.
public class CipherKeys {
   public static final int[] crcTable = new int[256];
   public final int[] keys = new int[3];

   static {
      for(int index = 0; index < 256; ++index) {
         int crc = index;

         for(int bit = 0; bit < 8; ++bit) {
            if((crc & 1) == 1) {
               crc = crc >>> 1 ^ -306674912;
            } else {
               crc >>>= 1;
            }
         }

         crcTable[index] = crc;
      }

   }

   public final int crc32Update(int crc, byte value) {
      // Indexes the table by the low byte of crc XOR value, then XORs the result with crc shifted
      // right eight bits without sign extension.
      return crcTable[(crc ^ value) & 255] ^ crc >>> 8;
   }

   public byte nextKeyByte() {
      int temp = this.keys[2] | 2;
      // Takes bits 8 to 15 of the product; the byte cast drops everything above them.
      return (byte)(temp * (temp ^ 1) >>> 8);
   }

   public void initKeys(String password) {
      this.keys[0] = 305419896;
      this.keys[1] = 591751049;
      this.keys[2] = 878082192;

      for(int i = 0; i < password.length(); ++i) {
         // Only the low eight bits of each char count, so a char above 255 feeds just its low
         // byte.
         this.updateKeys((byte)(password.charAt(i) & 255));
      }

   }

   public void updateKeys(byte value) {
      int[] state = this.keys;
      // The order matters: keys[1] uses the new keys[0], and keys[2] uses the top byte of the new
      // keys[1].
      state[0] = this.crc32Update(state[0], value);
      state = this.keys;
      state[1] += state[0] & 255;
      state = this.keys;
      state[1] = state[1] * 134775813 + 1;
      state = this.keys;
      state[2] = this.crc32Update(state[2], (byte)(state[1] >> 24));
   }
}
