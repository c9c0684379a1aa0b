// Stand-in for the Play services parcelable base class (play-services-basement, not served), for
// the unreached sign-in copies.
package safeparcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
