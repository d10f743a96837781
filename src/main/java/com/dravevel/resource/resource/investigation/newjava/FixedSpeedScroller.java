/*
 * Replaces the caller's duration on every scroll with 300 ms, so a one-page swipe and a jump
 * across several pages take the same time.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.content.Context;
import android.widget.Scroller;

/** Scrolls the pages in a fixed time, however far they move. */
public class FixedSpeedScroller extends Scroller {
    private static final int DURATION = 300;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
