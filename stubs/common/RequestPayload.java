// Stand-in for a Play services sign-in payload, for the unreached sign-in copies. The registry
// serves the Play services sign-in libraries, but which of their classes this is cannot be told
// from the copies' use. It carries no fields in this build.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;

public final class RequestPayload extends ParcelableBase {
    public static final Parcelable.Creator<RequestPayload> CREATOR = new Parcelable.Creator<RequestPayload>() {
        @Override
        public RequestPayload createFromParcel(Parcel parcel) {
            return new RequestPayload();
        }

        @Override
        public RequestPayload[] newArray(int size) {
            return new RequestPayload[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No fields.
    }
}
