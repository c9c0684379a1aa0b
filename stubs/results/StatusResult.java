// Stand-in for the Play services result interface (play-services-basement, not served), for the
// unreached sign-in copies.
package results;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
