/*
 * Holds final references to the quick-settings panel: twelve images, the panel container,
 * brightness and music volume seek bars, and three texts. Fields and constructor parameters follow
 * alphabetical order of the names. With twelve ImageView parameters in a row, a swapped argument
 * compiles yet binds an icon to the wrong field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * View binding of the quick-settings panel (include @id/included_quick_setting). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class QuickSettingsBinding {

    public final ImageView imageAirplant;
    public final ImageView imageAppSetting;
    public final ImageView imageAudioVolum;
    public final ImageView imageBattery;
    public final ImageView imageBluetooth;
    public final ImageView imageFlash;
    public final ImageView imageLocation;
    public final ImageView imageModeBright;
    public final ImageView imageNetword;
    public final ImageView imageRotation;
    public final ImageView imageVolum;
    public final ImageView imageWifi;
    public final LinearLayout llQuickSetting;
    /**
     * The two seek bars share one type, so a caller could swap the brightness and music volume
     * bars without any compile error.
     */
    public final SeekBar seekbarNumberBright;
    public final SeekBar seekbarNumberVolumMusic;
    /**
     * textBattery and imageBattery are separate views, so updating one leaves the other as it was.
     */
    public final TextView textBattery;
    public final TextView textModeBright;
    public final TextView textVolum;

    public QuickSettingsBinding(ImageView imageAirplant, ImageView imageAppSetting, ImageView imageAudioVolum,
            ImageView imageBattery, ImageView imageBluetooth, ImageView imageFlash, ImageView imageLocation,
            ImageView imageModeBright, ImageView imageNetword, ImageView imageRotation, ImageView imageVolum,
            ImageView imageWifi, LinearLayout llQuickSetting, SeekBar seekbarNumberBright,
            SeekBar seekbarNumberVolumMusic, TextView textBattery, TextView textModeBright,
            TextView textVolum) {
        // These are plain assignments with no null checks; a missing view fails only when it is
        // first used.
        this.imageAirplant = imageAirplant;
        this.imageAppSetting = imageAppSetting;
        this.imageAudioVolum = imageAudioVolum;
        this.imageBattery = imageBattery;
        this.imageBluetooth = imageBluetooth;
        this.imageFlash = imageFlash;
        this.imageLocation = imageLocation;
        this.imageModeBright = imageModeBright;
        this.imageNetword = imageNetword;
        this.imageRotation = imageRotation;
        this.imageVolum = imageVolum;
        this.imageWifi = imageWifi;
        this.llQuickSetting = llQuickSetting;
        this.seekbarNumberBright = seekbarNumberBright;
        this.seekbarNumberVolumMusic = seekbarNumberVolumMusic;
        this.textBattery = textBattery;
        this.textModeBright = textModeBright;
        this.textVolum = textVolum;
    }
}
