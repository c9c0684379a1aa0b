/*
 * Bundles a version with a ConnectionState and a ResponsePayload for a Parcel.
 * TwoPartParcelCreator reads fields 1 to 3 back and skips other ids. If a field is missing it
 * leaves version at 0, or that part at null, so users must allow null parts.
 */
package launcher.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ResponsePayload;
import connection.ConnectionState;
import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class TwoPartParcel extends ParcelableBase {

    public static final Parcelable.Creator<TwoPartParcel> CREATOR = new TwoPartParcelCreator();

    public final int version;

    public final ConnectionState first;
    public final ResponsePayload second;

    public TwoPartParcel(final int version, final ConnectionState first, final ResponsePayload second) {
        this.version = version;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // The creator dispatches on each header's id rather than on position, so the ids 1, 2 and
        // 3 must stay as they are.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeParcelable(parcel, 2, first, flag);
        ParcelWriter.writeParcelable(parcel, 3, second, flag);
        ParcelWriter.endObject(parcel, start);
    }
}
