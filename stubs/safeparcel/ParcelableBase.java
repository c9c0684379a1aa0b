// Stand-in for the Play services parcelable base class (AbstractSafeParcelable in
// play-services-basement, which the registry serves but the build leaves out: see
// com.google.android.gms.common.api.Status), for the unreached sign-in copies.
package safeparcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
