/*
 * Requests several runtime permissions and reports a per-permission granted map.
 * getSynchronousResult answers at once when the input is empty or every permission is already
 * held. Otherwise it returns null, and the request goes through createIntent, which puts the names
 * under a fixed extra. parseResult later pairs the returned names with their grant codes by
 * position.
 */
package app.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public Intent createIntent(ComponentActivity context, String[] input) {
        Intent intent = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        return intent;
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(ComponentActivity context, String[] input) {
        Object result;
        // The false start value only matters for empty input, which never reaches the loop; any
        // other input overwrites it on the first pass.
        boolean allGranted = false;
        // Empty input returns a wrapped empty map at once, without checking anything.
        if (input.length == 0) {
            result = new SynchronousResult(MapsKt.emptyMap());
        } else {
            // Stops at the first permission not granted (checkSelfPermission returns 0 for
            // granted), so allGranted ends true only when every entry passed.
            for (String permission : input) {
                allGranted = androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == 0;
                if (!allGranted) {
                    break;
                }
            }

            if (allGranted) {
                final int length = input.length;
                // The floor of 16 gives small requests the default map capacity; LinkedHashMap
                // keeps the input order in the result.
                final int mapCapacity = Math.max(MapsKt.mapCapacity(length), 16);
                final Map<String, Boolean> map = new LinkedHashMap<>(mapCapacity);
                for (String permission : input) {
                    map.put(permission, Boolean.TRUE);
                }
                return new SynchronousResult(map);
            } else {
                // A null result signals that no immediate answer is available while some
                // permission is missing.
                result = null;
            }
        }
        return (SynchronousResult<Map<String, Boolean>>) result;
    }

    @Override
    public Map<String, Boolean> parseResult(Intent intent, int resultCode) {
        final Map emptyResult = MapsKt.emptyMap();
        // Only RESULT_OK (-1) with a non-null intent yields entries. Anything else gives an empty map.
        if (resultCode == -1 && intent != null) {
            final String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            final int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                // Grant codes become booleans by position, with 0 read as granted.
                final ArrayList list = new ArrayList(grantResults.length);
                for (int result : grantResults) {
                    list.add(result == 0);
                }
                // Null permission names are dropped before pairing, so a later name is matched
                // with the grant result at its new position.
                final ArrayList filterNot = new ArrayList();
                for (final String element : permissions) {
                    if (element != null) {
                        filterNot.add(element);
                    }
                }
                final Iterator first = filterNot.iterator();
                final Iterator second = list.iterator();
                // Pairing stops at the shorter list: 3 names and 2 grant results give 2 entries.
                final ArrayList zip = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(filterNot, 10), CollectionsKt.collectionSizeOrDefault(list, 10)));
                while (first.hasNext() && second.hasNext()) {
                    zip.add(new kotlin.Pair(first.next(), second.next()));
                }
                // If a name appears twice, the later pair's value replaces the earlier one in the
                // map.
                return MapsKt.toMap(zip);
            }
            return emptyResult;
        }
        return emptyResult;
    }
}
