package launcher.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ResponsePayload;
import connection.ConnectionState;
import safeparcel.ParcelReader;

public final class TwoPartParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ConnectionState first = null;
        ResponsePayload second = null;
        int version = 0;

        // Field ids are kept in the low 16 bits of each field header
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case '\u0001':
                version = ParcelReader.readInt(parcel, header);
                break;
            case '\u0002':
                first = ParcelReader.readParcelable(parcel, header, ConnectionState.CREATOR);
                break;
            case '\u0003':
                second = ParcelReader.readParcelable(parcel, header, ResponsePayload.CREATOR);
                break;
            default:
                ParcelReader.skipField(parcel, header);
                break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new TwoPartParcel(version, first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TwoPartParcel[size];
    }
}
