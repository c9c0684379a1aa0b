// Stand-in for a Play services sign-in payload, for the unreached sign-in copies. The registry
// serves the Play services sign-in libraries, but which of their classes this is cannot be told
// from the copies' use. It carries no fields in this build.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;

public final class ResponsePayload extends ParcelableBase {
    public static final Parcelable.Creator<ResponsePayload> CREATOR = new Parcelable.Creator<ResponsePayload>() {
        @Override
        public ResponsePayload createFromParcel(Parcel parcel) {
            return new ResponsePayload();
        }

        @Override
        public ResponsePayload[] newArray(int size) {
            return new ResponsePayload[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No fields.
    }
}
