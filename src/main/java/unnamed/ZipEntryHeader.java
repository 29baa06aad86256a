/*
 * Mutable record of one archive entry's header values, filled through setters and read back
 * through getters. The setters for disk number, version made, UTF-8 flag, reserved values, extra
 * data, local extra and the unused int discard their argument, so those values are not kept
 * anywhere. Every field is public, so it can also be read or written directly without the
 * accessors.
 */
package unnamed;

import java.util.ArrayList;

public class ZipEntryHeader {
    public int flags;

    public IndexRange getParent() {
        return parent;
    }

    public long getSize() {
        return size;
    }

    public int getFlags() {
        return flags;
    }

    // the stored value is read as an unsigned 32-bit number
    public long getCrc() {
        // For example, a stored -1 comes back as 4294967295; only the low 32 bits of the value
        // that was set survive.
        return crc & 0xffffffffL;
    }

    public int getIndex() {
        return index;
    }

    public int getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public int getHeight() {
        return height;
    }

    public long getTime() {
        return time;
    }

    public boolean isValid() {
        return valid;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The argument is discarded; no field holds a disk number.
     */
    public void setDiskNumber(int i) {
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setOwner(Rect owner) {
        this.owner = owner;
    }

    public void setCrc(long crc) {
        this.crc = crc;
    }

    /**
     * The argument is discarded; no field holds it.
     */
    public void setVersionMade(int i) {
    }

    public void setEntries(ArrayList entries) {
        this.entries = entries;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public long size;
    /**
     * Held as a signed long, so whatever setCrc receives is kept whole until getCrc masks it.
     */
    public long crc = 0L;
    public String name;
    /**
     * Stays -1 until setMethod is called.
     */
    public int method = -1;
    public long time;
    public int index;
    public int height;
    public boolean valid;
    public Rect owner;
    public IndexRange parent;
    public String comment;

    public long getOffset() {
        return offset;
    }

    /**
     * The flag is ignored and does not change how name is stored.
     */
    public void setUtf8Flag(boolean flag) {
    }

    public void setReserved(String reserved) {
    }

    public byte[] data;

    public byte[] getData() {
        return data;
    }

    public byte[] extra;
    /**
     * Set separately from extra, so it need not equal extra.length.
     */
    public int extraLength;

    public int getExtraLength() {
        return extraLength;
    }

    public void setReservedInt(int value) {
    }

    /**
     * Ignores its argument; extra bytes are kept only through setExtra, and payload bytes only
     * through setData.
     */
    public void setExtraData(byte[] data) {
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Stays 0 until setOffset is called.
     */
    public long offset = 0L;

    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * The local extra bytes are discarded.
     */
    public void setLocalExtra(byte[] localExtra) {
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean encrypted;

    public byte[] getExtra() {
        return extra;
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }

    public boolean directory;

    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Raw ArrayList with no element type, so callers must cast whatever they read from it.
     */
    public ArrayList entries;

    public void setUnusedInt(int value) {
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Rect getOwner() {
        return owner;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setExtraLength(int length) {
        extraLength = length;
    }

    public void setParent(IndexRange parent) {
        this.parent = parent;
    }
}
