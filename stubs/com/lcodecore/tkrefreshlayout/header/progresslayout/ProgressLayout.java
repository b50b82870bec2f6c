// Small replacement for the TwinklingRefreshLayout library's ProgressLayout header, written from this app's callers:
// not the library itself. A spinning ProgressBar centred in a frame.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context) {
        super(context);
        // A plain ProgressBar here; the library's header draws a SwipeRefreshLayout-style circle.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
