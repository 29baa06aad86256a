/*
 * Holds a download's status, update time, offset and length as public fields with plain accessors,
 * all starting at zero. The on* callbacks have empty bodies, so a subclass overrides only the
 * events it needs and the rest are ignored; none of them changes the stored fields.
 */
package unnamed;

public class DownloadProgress {

    public int status = 0;

    public long updatedAt = 0;

    public long offset = 0;

    public long length = 0;

    public int getStatus() {
        return this.status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getOffset() {
        return offset;
    }

    public long getLength() {
        return length;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void onState(int status){}

    public void onCount(int count){}

    public void onTotal(long total){}

    public void onChunk(byte[] chunk){}

    public void onSize(long size){}

    public void onElapsed(long elapsed){}

    public void onCode(int code){}
}
