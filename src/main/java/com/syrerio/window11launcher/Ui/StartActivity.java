/*
 * Shows the start screen. On create it caches the decor view, loads settings, inflates the layout
 * and starts a SplashCountdownTimer tied to the progress bar. Whenever the window regains focus,
 * it reapplies the immersive full-screen flags.
 */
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
		// Cached because onWindowFocusChanged needs it, and focus changes only after onCreate has
		// run.
		this.decorView = this.getWindow().getDecorView();
		this.settingsStore = new SettingsStore(this.getBaseContext());
		setContentView(R.layout.activity_start);
		ProgressBar progressBar = findViewById(R.id.progressBar);
		new SplashCountdownTimer(this,progressBar).start();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The flags are reapplied on every focus gain because the system can clear them, for
		// example after a dialog closes.
		if (hasFocus) {
			// Sticky immersive full screen with hidden navigation bar
			this.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}

	}
}
