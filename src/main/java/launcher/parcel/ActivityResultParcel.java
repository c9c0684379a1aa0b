/*
 * Carries an activity result code and an optional Intent through a Parcel, and reports the result
 * as a Status. getStatus maps result code 0 to Status.g and every other code to Status.i.
 * writeToParcel writes version, result code and Intent as fields 1 to 3 of one ParcelWriter
 * object, and CREATOR rebuilds instances.
 */
package launcher.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import results.StatusResult;
import safeparcel.ParcelableBase;
import writer.ParcelWriter;

public final class ActivityResultParcel extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<ActivityResultParcel> CREATOR = new ActivityResultParcelCreator();
    public final int version;
    public final int resultCode;
    public final Intent data;

    public ActivityResultParcel() {
        // The default instance has version 2, result code 0 and no Intent, so its getStatus
        // returns Status.g.
        this(2, 0, null);
    }

    public ActivityResultParcel(int version, int resultCode, Intent data) {
        this.version = version;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final Status getStatus() {
        // For example, a resultCode of -1 gives Status.i.
        return resultCode == 0 ? Status.g : Status.i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // beginObject returns the start position that endObject needs to close the object. Field
        // ids 1 to 3 must match the ids the creator reads.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeInt(parcel, 2, resultCode);
        ParcelWriter.writeParcelable(parcel, 3, data, flag);
        ParcelWriter.endObject(parcel, start);
    }
}
