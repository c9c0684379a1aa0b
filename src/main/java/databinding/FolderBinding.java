/*
 * Holds final references to the folder panel's views, set once by the constructor in parameter
 * order.
 */
package databinding;

import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the folder panel (include @id/included_folder). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class FolderBinding {

    public final AbsoluteLayout absolute;
    /**
     * gridviewFolder is a RecyclerView despite its name, so it needs a LayoutManager and an
     * adapter rather than GridView calls.
     */
    public final RecyclerView gridviewFolder;
    public final ImageView imageCloseFolder;
    public final LinearLayout layoutFolder;
    public final TextView nameFolder;

    /**
     * No null checks are made, so a missing view stays null until it is used.
     */
    public FolderBinding(AbsoluteLayout absolute, RecyclerView gridviewFolder, ImageView imageCloseFolder,
            LinearLayout layoutFolder, TextView nameFolder) {
        this.absolute = absolute;
        this.gridviewFolder = gridviewFolder;
        this.imageCloseFolder = imageCloseFolder;
        this.layoutFolder = layoutFolder;
        this.nameFolder = nameFolder;
    }
}
