/*
 * Reads one zip entry's stored bytes from a RandomAccessFile, never past totalSize, decrypting
 * each chunk in place with the UnzipEngine's decrypter. A short read in a split archive closes the
 * current file and continues in the next split file. For AES entries reads stay in whole 16-byte
 * blocks except the last, and at the end of the entry the 10 stored authentication bytes are read
 * and given to the decrypter.
 */
package unnamed;

import net.lingala.zip4j.crypto.AESDecrypter;
import net.lingala.zip4j.crypto.IDecrypter;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.BaseInputStream;
import net.lingala.zip4j.unzip.UnzipEngine;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ZipEntryInputStream
extends BaseInputStream {
    /**
     * Holds one decrypted 16-byte block so single-byte reads of AES data still decrypt whole
     * blocks.
     */
    public byte[] aesBlockBuffer = new byte[16];
    public int aesBlockPosition = 0;
    public boolean aesEncrypted = false;
    public RandomAccessFile file;
    public UnzipEngine fileHeader;
    public IDecrypter decrypter;
    public long bytesRead;
    public int lastRead = -1;
    public long totalSize;
    public byte[] singleByteBuffer = new byte[1];

    public ZipEntryInputStream(RandomAccessFile file, long start, long totalSize, UnzipEngine fileHeader) {
        this.file = file;
        this.fileHeader = fileHeader;
        this.decrypter = fileHeader.getDecrypter();
        this.bytesRead = 0L;
        this.totalSize = totalSize;
        // True only for encrypted entries whose encryption method code is 99; switches on
        // block-buffered single reads and the authentication read.
        this.aesEncrypted = fileHeader.getFileHeader().isEncrypted() && fileHeader.getFileHeader().getEncryptionMethod() == 99;
    }

    @Override
    public int available() {
        // Bytes left in the entry, capped at Integer.MAX_VALUE for large entries.
        long remaining = this.totalSize - this.bytesRead;
        if (remaining > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return (int)remaining;
    }

    @Override
    public UnzipEngine getUnzipEngine() {
        return this.fileHeader;
    }

    @Override
    public void close() throws IOException {
        this.file.close();
    }

    public final void readAuthCode() throws IOException {
        if (this.aesEncrypted) {
            IDecrypter decrypter = this.decrypter;
            if (decrypter != null && decrypter instanceof AESDecrypter) {
                // A MAC already stored means this ran before, so repeated calls at the end of the
                // entry read nothing more.
                if (((AESDecrypter)decrypter).getStoredMac() != null) {
                    return;
                }
                byte[] authBytes = new byte[10];
                int read = this.file.read(authBytes);
                if (read != 10) {
                    // A short read is an error unless the archive is split; then the rest comes
                    // from the next split file, so 4 bytes read here means 6 more are read into
                    // offset 4.
                    if (!this.fileHeader.getZipModel().isSplitArchive()) {
                        throw new IOException("Error occured while reading stored AES authentication bytes");
                    }
                    this.file.close();
                    if (read < 0) {
                        read = 0;
                    }
                    (this.file = this.fileHeader.startNextSplitFile()).read(authBytes, read, 10 - read);
                }
                ((AESDecrypter)this.fileHeader.getDecrypter()).setStoredMac(authBytes);
            }
        }
    }

    @Override
    public int read() throws IOException {
        if (this.bytesRead >= this.totalSize) {
            return -1;
        }
        if (this.aesEncrypted) {
            int position = this.aesBlockPosition;
            // Position 0 means no block read yet and 16 means the block is used up; either case
            // reads a new block through read(byte[]).
            if (position == 0 || position == 16) {
                if (this.read(this.aesBlockBuffer) == -1) {
                    return -1;
                }
                this.aesBlockPosition = 0;
            }
            return this.aesBlockBuffer[this.aesBlockPosition++] & 0xFF;
        }
        return this.read(this.singleByteBuffer, 0, 1) != -1 ? this.singleByteBuffer[0] & 0xFF : -1;
    }

    @Override
    public long skip(long count) throws IOException {
        // Reads and decrypts the skipped bytes, so the file position and decryption stay in
        // step. With totalSize 100 and bytesRead 90, skip(50) returns 10.
        if (count < 0L) {
            throw new IllegalArgumentException();
        }
        long totalSize = this.totalSize;
        long bytesRead = this.bytesRead;
        if (count > totalSize - bytesRead) {
            count = totalSize - bytesRead;
        }
        long skipped = 0L;
        while (skipped < count && this.read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        long totalSize = this.totalSize;
        long bytesRead = this.bytesRead;
        // Length is clamped to the bytes left in the entry; with nothing left, the auth code is
        // read and -1 returned.
        if (length > totalSize - bytesRead) {
            length = (int)(totalSize - bytesRead);
            if (length == 0) {
                this.readAuthCode();
                return -1;
            }
        }
        // AES data is decrypted in whole 16-byte blocks, except for the last chunk
        if (this.fileHeader.getDecrypter() instanceof AESDecrypter && this.bytesRead + length < this.totalSize) {
            // A request for 100 bytes that does not reach the end becomes 96.
            int remainder = length % 16;
            if (remainder != 0) {
                length -= remainder;
            }
        }
        synchronized (this.file) {
            // Locks on the current file while reading and swapping it; a short read in a split
            // archive is completed from the next file, so 40 of 96 bytes here leaves 56 read into
            // offset + 40.
            if ((this.lastRead = this.file.read(buffer, offset, length)) < length && this.fileHeader.getZipModel().isSplitArchive()) {
                this.file.close();
                this.file = this.fileHeader.startNextSplitFile();
                // End of file (-1) on the old file counts as 0 bytes before continuing.
                if (this.lastRead < 0) {
                    this.lastRead = 0;
                }
                int read = this.file.read(buffer, offset + this.lastRead, length - this.lastRead);
                if (read > 0) {
                    this.lastRead += read;
                }
            }
        }
        int lastRead = this.lastRead;
        // Only bytes actually read are decrypted and counted; a zero or negative result leaves
        // bytesRead unchanged and is returned as is.
        if (lastRead > 0) {
            IDecrypter decrypter = this.decrypter;
            if (decrypter != null) {
                try {
                    decrypter.decryptData(buffer, offset, lastRead);
                }
                catch (ZipException zipException) {
                    throw new IOException(zipException.getMessage());
                }
            }
            this.bytesRead += (long)this.lastRead;
        }
        // Reaching the end of the entry on this call triggers the authentication read right away.
        if (this.bytesRead >= this.totalSize) {
            this.readAuthCode();
        }
        return this.lastRead;
    }
}
