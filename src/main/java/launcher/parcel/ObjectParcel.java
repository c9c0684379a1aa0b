/*
 * Wraps a RequestPayload with a version number for sending in a Parcel. ObjectParcelCreator reads
 * fields 1 and 2 back and skips unknown ids. If a field is absent, version is left at 0 and
 * payload at null.
 */
package launcher.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.RequestPayload;
import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class ObjectParcel extends ParcelableBase {

    public static final Parcelable.Creator<ObjectParcel> CREATOR = new ObjectParcelCreator();
    public final RequestPayload payload;
    public final int version;

    public ObjectParcel(final int version, final RequestPayload payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // The position returned by beginObject is passed to endObject, so the two calls bracket
        // every field write.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeParcelable(parcel, 2, payload, flag);
        ParcelWriter.endObject(parcel, start);
    }
}
