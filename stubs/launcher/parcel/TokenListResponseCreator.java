// Stand-in for the creator of a Play services sign-in response, which the unreached copy in
// launcher.parcel names (the served Play services libraries have no class of this name): reads
// what TokenListResponse.writeToParcel writes.
package launcher.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class TokenListResponseCreator implements Parcelable.Creator<TokenListResponse> {
    @Override
    public TokenListResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList<String> items = null;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    items = ParcelReader.readStringList(parcel, header);
                    break;
                case 2:
                    token = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TokenListResponse(token, items);
    }

    @Override
    public TokenListResponse[] newArray(int size) {
        return new TokenListResponse[size];
    }
}
