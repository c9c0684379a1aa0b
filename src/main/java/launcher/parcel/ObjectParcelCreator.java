package launcher.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.RequestPayload;
import safeparcel.ParcelReader;

public final class ObjectParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        RequestPayload payload = null;
        int version = 0;

        // Field ids are kept in the low 16 bits of each field header
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char) header) {
            case '\u0001':
                version = ParcelReader.readInt(parcel, header);
                break;
            case '\u0002':
                payload = ParcelReader.readParcelable(parcel, header, RequestPayload.CREATOR);
                break;
            default:
                ParcelReader.skipField(parcel, header);
                break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new ObjectParcel(version, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ObjectParcel[size];
    }
}
