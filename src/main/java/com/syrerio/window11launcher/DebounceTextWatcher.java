/*
 * Restarts a short DebounceTimer on every edit, so the search in DebounceTimer.onFinish runs once
 * typing pauses.
 */
package com.syrerio.window11launcher;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

public final class DebounceTextWatcher implements TextWatcher {
    public final MainActivity mainActivity;
    public CountDownTimer timer;

    public DebounceTextWatcher(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.timer = null;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Cancelling the pending timer means a burst of edits 50 ms apart triggers one search, 100
        // ms after the last edit.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = new DebounceTimer(this).start();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
