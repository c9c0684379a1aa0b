// Stand-in for a Play services sign-in payload, for the unreached sign-in copies. The registry
// serves the Play services sign-in libraries, but which of their classes this is cannot be told
// from the copies' use. It carries no fields in this build.
package connection;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;

public final class ConnectionState extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionState> CREATOR = new Parcelable.Creator<ConnectionState>() {
        @Override
        public ConnectionState createFromParcel(Parcel parcel) {
            return new ConnectionState();
        }

        @Override
        public ConnectionState[] newArray(int size) {
            return new ConnectionState[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No fields.
    }
}
