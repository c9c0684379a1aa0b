// Stand-in for the Play services field-tagged parcel writer (SafeParcelWriter in
// play-services-basement, whose methods have other names and arguments; the registry serves that
// library but the build leaves it out: see com.google.android.gms.common.api.Status), for the
// unreached sign-in copies. Each field is a header int (field id in the low 16 bits, size
// in the high 16 bits, or 0xFFFF there with the size in the next int) followed by its data; null
// values are left out. safeparcel.ParcelReader reads this format.
package writer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts a field whose size is written when it ends; returns the start of its data. */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field begun at start by writing its size. */
    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeString(value);
        endObject(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> values) {
        if (values == null) {
            return;
        }
        int start = beginObject(parcel, id);
        parcel.writeStringList(values);
        endObject(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObject(parcel, id);
        value.writeToParcel(parcel, flags);
        endObject(parcel, start);
    }
}
