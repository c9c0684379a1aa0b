/*
 * Holds final references to the notification centre's views: the list, the clear-all text and a
 * media card with title, content, action images, a seek bar and two time texts. A
 * seventeen-parameter constructor sets them once, in alphabetical order of the names. Seven
 * parameters are ImageView and five are TextView, so only the order keeps each view in its own
 * field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the notification centre with its media card (include
 * @id/included_notifitcation). Built by MainActivity.bindMainLayout, which looks up every view by
 * id; the fields hold those views.
 */
public final class NotificationBinding {

    /**
     * The four action images are numbered, not named, so which action each one shows depends
     * entirely on the code that fills them.
     */
    public final ImageView imageAction1;
    public final ImageView imageAction2;
    public final ImageView imageAction3;
    public final ImageView imageAction4;
    public final ImageView imageAppMedia;
    public final ImageView imageIconBigNotif;
    public final ImageView imageIconWave;
    public final LinearLayout layoutSeekbar;
    public final LinearLayout llNotification;
    public final LinearLayout llPlaybackMedia;
    public final RecyclerView recyclerNotification;
    /**
     * seekbarMediaControl is a platform SeekBar, whose progress is an int clamped to the range 0
     * to max.
     */
    public final SeekBar seekbarMediaControl;
    public final TextView textClearallNotification;
    public final TextView textNotifiplaybackContent;
    public final TextView textNotifiplaybackTitle;
    /**
     * timeendMediaControl comes before timestartMediaControl only because of the alphabetical
     * order.
     */
    public final TextView timeendMediaControl;
    public final TextView timestartMediaControl;

    public NotificationBinding(ImageView imageAction1, ImageView imageAction2, ImageView imageAction3,
            ImageView imageAction4, ImageView imageAppMedia, ImageView imageIconBigNotif,
            ImageView imageIconWave, LinearLayout layoutSeekbar, LinearLayout llNotification,
            LinearLayout llPlaybackMedia, RecyclerView recyclerNotification, SeekBar seekbarMediaControl,
            TextView textClearallNotification, TextView textNotifiplaybackContent,
            TextView textNotifiplaybackTitle, TextView timeendMediaControl, TextView timestartMediaControl) {
        // No null checks are made, so a view missing from the layout stays null until it is used.
        this.imageAction1 = imageAction1;
        this.imageAction2 = imageAction2;
        this.imageAction3 = imageAction3;
        this.imageAction4 = imageAction4;
        this.imageAppMedia = imageAppMedia;
        this.imageIconBigNotif = imageIconBigNotif;
        this.imageIconWave = imageIconWave;
        this.layoutSeekbar = layoutSeekbar;
        this.llNotification = llNotification;
        this.llPlaybackMedia = llPlaybackMedia;
        this.recyclerNotification = recyclerNotification;
        this.seekbarMediaControl = seekbarMediaControl;
        this.textClearallNotification = textClearallNotification;
        this.textNotifiplaybackContent = textNotifiplaybackContent;
        this.textNotifiplaybackTitle = textNotifiplaybackTitle;
        this.timeendMediaControl = timeendMediaControl;
        this.timestartMediaControl = timestartMediaControl;
    }
}
