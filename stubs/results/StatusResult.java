// Stand-in for the Play services result interface (Result in play-services-basement, which the
// registry serves but the build leaves out: see com.google.android.gms.common.api.Status), for the
// unreached sign-in copies.
package results;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
