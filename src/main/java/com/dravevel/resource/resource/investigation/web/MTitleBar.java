/*
 * Styles a text view as a padded bar, with centered 18 sp white text on a fixed blue, and sets all
 * of it after the super call, so layout attributes for these same properties are overridden.
 */
package com.dravevel.resource.resource.investigation.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The title bar over a web page: its text is the page's title. */
public class MTitleBar extends AppCompatTextView {
    public MTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(18);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(30, 111, 217));
        // This is 12 dp in pixels, so a density of 2.0 gives 24 px, and the cast truncates any
        // fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
