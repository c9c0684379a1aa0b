// Stand-in for a helper that the shrunk release build outlined into this class name (AppLovin is
// not served): sets a view's background to a drawable resource.
package com.applovin.exoplayer2.e.i;

import android.content.Context;
import android.view.View;

public final class b0_2 {
    private b0_2() {
    }

    public static void c(Context context, int drawableRes, View view) {
        view.setBackground(context.getDrawable(drawableRes));
    }
}
