/*
 * Holds a token and a list of strings for a Parcel, and reports success by whether the token is
 * present. getStatus returns Status.g for any non-null token, even an empty one, and Status.i when
 * the token is null.
 */
package launcher.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import results.StatusResult;
import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class TokenListResponse extends ParcelableBase implements StatusResult {

    public static final Parcelable.Creator<TokenListResponse> CREATOR = new TokenListResponseCreator();

    public final List<String> items;
    public final String token;

    /**
     * Arguments come in the order token then items, the reverse of the field ids written below.
     * The list is stored as given, not copied.
     */
    public TokenListResponse(final String token, final ArrayList<String> items) {
        this.items = items;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        return token != null ? Status.g : Status.i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // items goes in as field 1 and token as field 2, bracketed by the start position from
        // beginObject.
        ParcelWriter.writeStringList(parcel, 1, this.items);
        ParcelWriter.writeString(parcel, 2, this.token);
        ParcelWriter.endObject(parcel, start);
    }
}
