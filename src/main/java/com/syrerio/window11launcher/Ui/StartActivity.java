package com.syrerio.window11launcher.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerio.window11launcher.R;

import app.launcher.ui2.SplashCountdownTimer;
import app.prefs.SettingsStore;

public class StartActivity extends AppCompatActivity {
	public SettingsStore settingsStore;
	public View decorView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in a field so onWindowFocusChanged can reapply the flags without looking the view
		// up again.
		this.decorView = this.getWindow().getDecorView();
		this.settingsStore = new SettingsStore(this.getBaseContext());
		setContentView(R.layout.activity_start);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
		new SplashCountdownTimer(this,progressBar).start();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The flags are reapplied each time the window regains focus, so full screen returns after
		// the window loses and then regains focus.
		if (hasFocus) {
			// Sticky immersive full screen with hidden navigation bar
			this.decorView.setSystemUiVisibility(4359);
		}

	}
}
