/*
 * Reads and writes VersionedParcel fields on an Android Parcel. Each field is framed as an int
 * size, an int field id and then the data. To write, r closes the previous field through a,
 * records where the new frame starts and writes 0 as its size plus the id; a patches that size
 * once the data is written, so a final call to a is needed after the last field. To read, h scans
 * frames forward from mNextRead until the id matches. b opens a nested parcel over a sub-range
 * with a longer prefix.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Field id to the parcel position where that field's frame begins; written by r, read by a.
     */
    public final SparseIntArray mOffsets = new SparseIntArray();
    public final Parcel mParcel;
    public final int mEnd;
    public final int mStart;
    public final String mPrefix;
    /**
     * -1 means no field is open, so a does nothing.
     */
    public int mCurrentField = -1;
    /**
     * Start of the next unscanned frame; it moves forward by each frame's recorded size.
     */
    public int mNextRead = 0;

    public ParcelVersionedParcel(Parcel p) {
        // Covers the parcel from its current position to the end of its data, with an empty
        // prefix.
        this(p, p.dataPosition(), p.dataSize(), "");
    }

    public ParcelVersionedParcel(Parcel p, int start, int end, String prefix) {
        mParcel = p;
        mStart = start;
        mEnd = end;
        mNextRead = mStart;
        mPrefix = prefix;
    }

    @Override
    public boolean h(int fieldId) {
        int fieldOffset = seekToField(fieldId);
        // On a miss the parcel position is left wherever the scan stopped.
        if (fieldOffset == -1) {
            return false;
        }
        mParcel.setDataPosition(fieldOffset);
        return true;
    }

    /**
     * Example with frames starting at 0, [size 12, id 1, one int] then [size 16, id 2, ...]:
     * asking for field 2 reads size 12 and id 1, moves mNextRead to 12, then reads size 16 and id
     * 2, sets mNextRead to 28 and returns 20. The scan only moves forward, so a field behind
     * mNextRead is not found again.
     */
    public final int seekToField(int field) {
        int check, size;
        do {
            if (mNextRead >= mEnd) {
                // We've reached the end of this list and didn't find that field.
                return -1;
            }

            mParcel.setDataPosition(mNextRead);

            // Read the size of this next field.
            int size2 = mParcel.readInt();

            // Read the field id for this field.
            check = mParcel.readInt();

            // The stored size includes the two header ints, because a measures from the frame
            // start, so adding it lands on the next frame.
            mNextRead += size2;

        } while (check != field);

        // We found the matching field; the parcel is now at the start of this field's data.
        return mParcel.dataPosition();
    }

    @Override
    public VersionedParcel b() {
        // The child starts at the current position and ends at mNextRead, the end of the frame
        // just found, or at mEnd if no frame has been scanned yet.
        return new ParcelVersionedParcel(mParcel, mParcel.dataPosition(),
                mNextRead == mStart
                        ? mEnd : mNextRead, mPrefix + "  ");
    }

    @Override
    public void a() {
        // The distance from the open field's recorded start to the current position replaces its 0
        // size, and the position is then restored so writing continues after the data. Example:
        // start 40, current 56, so 16 is written at 40.
        if (mCurrentField >= 0) {
            int position = mOffsets.get(mCurrentField);
            int dataPosition = mParcel.dataPosition();
            mParcel.setDataPosition(position);
            mParcel.writeInt(dataPosition - position);
            mParcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public void v(int val) {
        mParcel.writeInt(val);
    }

    @Override
    public int j() {
        return mParcel.readInt();
    }

    @Override
    public void z(String val) {
        mParcel.writeString(val);
    }

    @Override
    public String n() {
        return mParcel.readString();
    }

    @Override
    public void x(Parcelable p) {
        mParcel.writeParcelable(p, 0);
    }

    @Override
    public <T extends Parcelable> T l() {
        return mParcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public void t(byte[] val) {
        // A null array is written as length -1 with no bytes, which f reads back as null; an empty
        // array writes 0 and reads back as an empty array.
        if (val != null) {
            mParcel.writeInt(val.length);
            mParcel.writeByteArray(val);
        } else {
            mParcel.writeInt(-1);
        }
    }

    @Override
    public byte[] f() {
        int len = mParcel.readInt();
        byte[] val;
        if (len >= 0) {
            val = new byte[len];
            mParcel.readByteArray(val);
            return val;
        }
        return null;
    }

    @Override
    public void r(int fieldId) {
        // The previous field's size is patched before mCurrentField moves to the new id.
        a();
        mCurrentField = fieldId;
        mOffsets.put(fieldId, mParcel.dataPosition());
        v(0); // We don't know the length yet, so write a dummy.
        v(fieldId);
    }
}
