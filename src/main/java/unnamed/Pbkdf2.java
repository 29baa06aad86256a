/*
 * Derives a key of a chosen length from a password by the PBKDF2 scheme. deriveKey encodes the
 * password, keys the MAC with it through initMac, then computeBlocks fills whole MAC-sized blocks
 * with computeBlock and cuts the result to keyLen. Salt, iteration count, charset and algorithm
 * come from the KeyParams passed to the constructor; mac is created on the first initMac and
 * rekeyed on every later call.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class Pbkdf2
{
  public KeyParams params;
  public MacAlgorithm mac;

  public Pbkdf2(KeyParams params)
  {
    this.params = params;
    mac = null;
  }

  // writes val as four big-endian bytes
  public void writeInt(byte[] out, int pos, int val)
  {
    // The byte cast keeps the low 8 bits of each quotient, e.g. 258 gives 00 00 01 02.
    out[pos + 0] = (byte) (val / 0x01000000);
    out[pos + 1] = (byte) (val / 0x00010000);
    out[pos + 2] = (byte) (val / 0x00000100);
    out[pos + 3] = (byte) (val);
  }

  public byte[] computeBlocks(MacAlgorithm mac, byte[] salt, int rounds, int keyLen)
  {
    salt = salt == null ? new byte[0] : salt;
    int macLen = mac.getMacLength();
    int blocks = blockCount(keyLen, macLen);
    // With keyLen 40 and macLen 32: two blocks, remain 8, so 64 bytes are computed and the first
    // 40 returned.
    int remain = keyLen - (blocks - 1) * macLen;
    byte[] bytes = new byte[blocks * macLen];
    int pos = 0;
    for (int i = 1; i <= blocks; i++) {
      computeBlock(bytes, pos, mac, salt, rounds, i);
      pos += macLen;
    }
    if (remain < macLen) {
      byte[] cut = new byte[keyLen];
      System.arraycopy(bytes, 0, cut, 0, keyLen);
      return cut;
    }
    return bytes;
  }

  public void computeBlock(byte[] out, int outPos, MacAlgorithm mac, byte[] salt, int rounds, int blockNr)
  {
    int macLen = mac.getMacLength();
    byte[] block = new byte[macLen];
    // Round one MACs salt plus the block number; each later round MACs the previous output, and
    // every output is XORed into block. With rounds 0 the block stays all zero.
    byte[] buf = new byte[salt.length + 4];
    System.arraycopy(salt, 0, buf, 0, salt.length);
    writeInt(buf, salt.length, blockNr);
    for (int round = 0; round < rounds; round++) {
      buf = mac.computeMac(buf);
      xorInto(block, buf);
    }
    System.arraycopy(block, 0, out, outPos, macLen);
  }

  public void initMac(byte[] password)
  {
    if (mac == null) {
      mac = new MacHelper(params.getAlgorithm());
    }
    mac.initKey(password);
  }

  public int blockCount(int keyLen, int macLen)
  {
    // Ceiling division: 64/32 gives 2 blocks, 65/32 gives 3.
    int rest = keyLen % macLen > 0 ? 1 : 0;
    return (keyLen / macLen + rest);
  }

  public byte[] deriveKey(String password, int keyLen)
  {
    String charset = params.getCharset();
    password = password == null ? "" : password;
    byte[] buf = null;
    try {
      buf = charset == null ? password.getBytes() : password.getBytes(charset);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
    initMac(buf);
    // A keyLen of 0 means one MAC output length.
    keyLen = keyLen == 0 ? mac.getMacLength() : keyLen;
    return computeBlocks(mac, params.getSalt(), params.getIterations(), keyLen);
  }

  public void xorInto(byte[] target, byte[] other)
  {
    for (int i = 0; i < target.length; i++) {
      target[i] ^= other[i];
    }
  }
}
