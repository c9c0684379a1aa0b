// Stand-in for the Play services field-tagged parcel reader (SafeParcelReader in
// play-services-basement, whose methods have other names; the registry serves that library but
// the build leaves it out: see com.google.android.gms.common.api.Status), for the unreached
// sign-in copies. Reads the format writer.ParcelWriter writes.
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelReader {
    /** Field id of a whole object. */
    public static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    /** Size of the field whose header was just read. */
    public static int fieldSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16);
    }

    /** Reads an object header; returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            // Throws IllegalArgumentException; SafeParcelReader throws its own ParseException
            // here.
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        return start + size;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        if (size != 4) {
            throw new IllegalArgumentException("Expected an int field, got size " + size);
        }
        return parcel.readInt();
    }

    public static String readString(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        ArrayList<String> values = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return values;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Throws when reading did not stop exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            // Throws IllegalStateException, where SafeParcelReader throws ParseException.
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
