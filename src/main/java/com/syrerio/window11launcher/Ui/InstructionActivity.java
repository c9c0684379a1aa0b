/*
 * Shows an instruction screen with four tabs and an agree button, and starts with the app list
 * panel open at the top. onCreate looks up every view before it calls resetTabs, because resetTabs
 * uses the tab, content and scroll fields directly. Each tab and the button get a push-down
 * animation and a listener built with this activity and an integer code. The view fields are
 * public, so any code holding this activity can reach them.
 */
package com.syrerio.window11launcher.Ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import com.syrerio.window11launcher.R;

import app.launcher.actions.CreateFolderClickListener;
import app.launcher.actions.MiscClickListener;
import app.launcher.actions.MultiActionClickListener;
import app.launcher.ui2.ActivityActionListener;
import app.launcher.ui2.MenuClickListener;

import com.thekhaeng.pushdownanim.PushDownAnim;

public class InstructionActivity extends androidx.appcompat.app.AppCompatActivity{
    public static final int INITIAL_TAB = 0;

    /**
     * These are the tab buttons. The selected tab gets the background_autosearch_custom drawable
     * and the others get background_input_text_custom, which is how resetTabs marks listAppTab.
     */
    public LinearLayout  listAppTab,homeTab,permissionTab,aboutTab;
    /**
     * These are the content panels. After resetTabs, listAppContent is VISIBLE and the other three
     * are GONE.
     */
    public LinearLayout  listAppContent,homeContent,permissionContent,instructionContent;
    public AppCompatButton agreeButton;
    public ScrollView instructionScroll;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        listAppTab=findViewById(R.id.ll_list_app);
        homeTab=findViewById(R.id.ll_home);
        permissionTab=findViewById(R.id.ll_permission);
        aboutTab=findViewById(R.id.ll_about);
        agreeButton=findViewById(R.id.btn_agree);
        instructionScroll=findViewById(R.id.src_instruction);

        listAppContent=findViewById(R.id.ll_layout_list_app);
        homeContent=findViewById(R.id.ll_layout_home);
        permissionContent=findViewById(R.id.ll_layout_permission);
        instructionContent=findViewById(R.id.ll_layout_instruction);

        // The second argument is a code that each listener class receives. The same classes are
        // built with different codes in SettingsActivity, so the class name alone doesn't tell
        // what a tab does; check the class together with its code before changing either one.
        PushDownAnim.setPushDownAnimTo(listAppTab).setOnClickListener(new
                MenuClickListener(this,0));
        PushDownAnim.setPushDownAnimTo(homeTab).setOnClickListener(new
                MultiActionClickListener(this,2));

        PushDownAnim.setPushDownAnimTo(permissionTab).setOnClickListener(new
                MiscClickListener(this,1));

        PushDownAnim.setPushDownAnimTo(aboutTab).setOnClickListener(new
                CreateFolderClickListener(1,this));

        PushDownAnim.setPushDownAnimTo(agreeButton).setOnClickListener(new
                ActivityActionListener(this,0));
        // This runs last, after every field is assigned, because resetTabs would fail on any view
        // that is still null.
        resetTabs();
    }

    // Scrolls to the top and shows only the app list tab
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void resetTabs()
    {
        // Scrolling back to 0,0 means that resetting from deep in the page still shows the top of
        // the visible panel.
        instructionScroll.smoothScrollTo(0,0);
        listAppTab.setBackground(this.getResources().getDrawable(R.drawable.background_autosearch_custom));
        homeTab.setBackground(this.getResources().getDrawable(R.drawable.background_input_text_custom));
        permissionTab.setBackground(this.getResources().getDrawable(R.drawable.background_input_text_custom));
        aboutTab.setBackground(this.getResources().getDrawable(R.drawable.background_input_text_custom));
        // GONE, unlike INVISIBLE, lets hidden panels take no space, so the scroll view's height
        // matches only the app list.
        listAppContent.setVisibility(View.VISIBLE);
        homeContent.setVisibility(View.GONE);
        permissionContent.setVisibility(View.GONE);
        instructionContent.setVisibility(View.GONE);
    }
}
