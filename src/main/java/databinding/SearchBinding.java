/*
 * Holds final references to the search panel's 38 views, set once by the constructor. Fields and
 * parameters follow alphabetical order of the names, odd spellings included. Adding a view
 * therefore means inserting it at its sorted place in the fields, the parameters, the assignments
 * and the caller's argument list. Most parameters are TextView or LinearLayout, so a shifted
 * argument still compiles and silently binds a view to the wrong field.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of the search panel (include @id/included_search). Built by
 * MainActivity.bindMainLayout, which looks up every view by id; the fields hold those views.
 */
public final class SearchBinding {

    /**
     * autocomplete is an AutoCompleteTextView, so besides plain text input it can show a dropdown
     * of suggestions from an adapter.
     */
    public final AutoCompleteTextView autocomplete;
    /**
     * The names ending in 2 are distinct views from their unnumbered partners. Title and content
     * are both TextViews, so those four can be mixed up without a compile error.
     */
    public final TextView contentBestmatch;
    public final TextView contentBestmatch2;
    public final TextView contetnWeb;
    /**
     * The three RoundedImageView fields extend ImageView, so they accept the usual ImageView
     * calls.
     */
    public final RoundedImageView imageBestmatch;
    public final RoundedImageView imageBestmatch2;
    public final RoundedImageView imageMoreBest;
    /**
     * The eleven LinearLayout fields from inforBestmatch to llUnShortcutSearch form one unbroken
     * run of the same type in the constructor, where order alone decides which field each view
     * lands in.
     */
    public final LinearLayout inforBestmatch;
    public final LinearLayout layoutInforappSearch;
    public final LinearLayout layoutInforappSearchWeb;
    public final LinearLayout layoutSearchApp;
    public final LinearLayout layoutSearchWeb;
    public final LinearLayout llHideSearch;
    public final LinearLayout llHomeseach;
    public final LinearLayout llOpentSearch;
    public final LinearLayout llRemoveappSearch;
    public final LinearLayout llSearchTheWeb;
    public final LinearLayout llSettingSearch;
    public final LinearLayout llShortcutSearch;
    public final LinearLayout llUnShortcutSearch;
    /**
     * The six fields starting with open form another run of six LinearLayout parameters in a row;
     * their order must match the fields exactly.
     */
    public final LinearLayout openBrower;
    public final LinearLayout openDelete;
    public final LinearLayout openGmap;
    public final LinearLayout openGoogle;
    public final LinearLayout openTiktok;
    public final LinearLayout openYoutube;
    /**
     * recyclerSearchApp and recyclerSearchweb are two separate RecyclerViews, each needing its own
     * LayoutManager and adapter.
     */
    public final RecyclerView recyclerSearchApp;
    public final RecyclerView recyclerSearchweb;
    /**
     * The ten TextView fields from textAppBarSearch to titleBestmatch2 are the longest same-type
     * run, so any change here needs the most care in the argument list.
     */
    public final TextView textAppBarSearch;
    public final TextView textBestmatch;
    public final TextView textClearHistoryApp;
    public final TextView textListAppSearch;
    public final TextView textMoreBarSearch;
    public final TextView textRecentAppSearch;
    public final TextView textRecentwebSearch;
    public final TextView textWebBarSearch;
    public final TextView titleBestmatch;
    public final TextView titleBestmatch2;

    public SearchBinding(AutoCompleteTextView autocomplete, TextView contentBestmatch,
            TextView contentBestmatch2, TextView contetnWeb, RoundedImageView imageBestmatch,
            RoundedImageView imageBestmatch2, RoundedImageView imageMoreBest, LinearLayout inforBestmatch,
            LinearLayout layoutInforappSearch, LinearLayout layoutInforappSearchWeb,
            LinearLayout layoutSearchApp, LinearLayout layoutSearchWeb, LinearLayout llHideSearch,
            LinearLayout llHomeseach, LinearLayout llOpentSearch, LinearLayout llRemoveappSearch,
            LinearLayout llSearchTheWeb, LinearLayout llSettingSearch, LinearLayout llShortcutSearch,
            LinearLayout llUnShortcutSearch, LinearLayout openBrower, LinearLayout openDelete,
            LinearLayout openGmap, LinearLayout openGoogle, LinearLayout openTiktok, LinearLayout openYoutube,
            RecyclerView recyclerSearchApp, RecyclerView recyclerSearchweb, TextView textAppBarSearch,
            TextView textBestmatch, TextView textClearHistoryApp, TextView textListAppSearch,
            TextView textMoreBarSearch, TextView textRecentAppSearch, TextView textRecentwebSearch,
            TextView textWebBarSearch, TextView titleBestmatch, TextView titleBestmatch2) {
        // There are no null checks: a view missing from the layout is stored as null and fails
        // only when it is first used.
        this.autocomplete = autocomplete;
        this.contentBestmatch = contentBestmatch;
        this.contentBestmatch2 = contentBestmatch2;
        this.contetnWeb = contetnWeb;
        this.imageBestmatch = imageBestmatch;
        this.imageBestmatch2 = imageBestmatch2;
        this.imageMoreBest = imageMoreBest;
        this.inforBestmatch = inforBestmatch;
        this.layoutInforappSearch = layoutInforappSearch;
        this.layoutInforappSearchWeb = layoutInforappSearchWeb;
        this.layoutSearchApp = layoutSearchApp;
        this.layoutSearchWeb = layoutSearchWeb;
        this.llHideSearch = llHideSearch;
        this.llHomeseach = llHomeseach;
        this.llOpentSearch = llOpentSearch;
        this.llRemoveappSearch = llRemoveappSearch;
        this.llSearchTheWeb = llSearchTheWeb;
        this.llSettingSearch = llSettingSearch;
        this.llShortcutSearch = llShortcutSearch;
        this.llUnShortcutSearch = llUnShortcutSearch;
        this.openBrower = openBrower;
        this.openDelete = openDelete;
        this.openGmap = openGmap;
        this.openGoogle = openGoogle;
        this.openTiktok = openTiktok;
        this.openYoutube = openYoutube;
        this.recyclerSearchApp = recyclerSearchApp;
        this.recyclerSearchweb = recyclerSearchweb;
        this.textAppBarSearch = textAppBarSearch;
        this.textBestmatch = textBestmatch;
        this.textClearHistoryApp = textClearHistoryApp;
        this.textListAppSearch = textListAppSearch;
        this.textMoreBarSearch = textMoreBarSearch;
        this.textRecentAppSearch = textRecentAppSearch;
        this.textRecentwebSearch = textRecentwebSearch;
        this.textWebBarSearch = textWebBarSearch;
        this.titleBestmatch = titleBestmatch;
        this.titleBestmatch2 = titleBestmatch2;
    }
}
