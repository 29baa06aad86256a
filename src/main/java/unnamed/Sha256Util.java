/*
 * Hashes a string with SHA-256 and renders the digest as hex: sha256 streams the string's bytes
 * into a MessageDigest and passes the digest to toHex.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.Formatter;

public class Sha256Util {
    /**
     * @param data 要计算哈希的字符串
     * @return 64位小写十六进制字符串，出错时返回空字符串
     */
    public static String sha256(String data) {
        String result = "";

        try {
            // getBytes() uses the platform default charset. A null data throws here, the catch
            // below logs it, and the result stays empty.
            byte[] input = data.getBytes();

            MessageDigest digest = MessageDigest.getInstance("SHA-256");

            ByteArrayInputStream bis = new ByteArrayInputStream(input);

            int len = 0;

            byte[] readBuffer = new byte[1024];
            // Feeds the digest in chunks of up to 1024 bytes until read returns -1. For empty
            // input the loop never runs, and the digest covers zero bytes.
            while ((len = bis.read(readBuffer)) > 0) {
                digest.update(readBuffer, 0, len);
            }

            byte[] hash = digest.digest();
            result = toHex(hash);
        } catch (Exception e) {
            Log.e("LearnSHA256", "SHA256 excption: " + e.getMessage());
        }
        return result;
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param bytes 字节数组
     * @return 16进制
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sbTemp = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sbTemp);
        for (byte b : bytes) {
            // %02x prints a byte as its unsigned two-digit value, so byte -1 gives ff and byte 10
            // gives 0a.
            formatter.format("%02x", b);
        }
        return sbTemp.toString();

    }
}
