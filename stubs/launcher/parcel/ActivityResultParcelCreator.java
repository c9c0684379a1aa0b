// Stand-in for the creator of the Play services sign-in activity result, which the unreached copy
// in launcher.parcel names (the served Play services libraries have no class of this name): reads
// what ActivityResultParcel.writeToParcel writes.
package launcher.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ActivityResultParcelCreator implements Parcelable.Creator<ActivityResultParcel> {
    @Override
    public ActivityResultParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        int resultCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    data = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ActivityResultParcel(version, resultCode, data);
    }

    @Override
    public ActivityResultParcel[] newArray(int size) {
        return new ActivityResultParcel[size];
    }
}
