/*
 * Sunset overlay layout: both constructors give AnimatedLayout the sunset layout resource and
 * container id with the flag false, then apply fixed animation settings, and showLayout and
 * hideLayout call setLayoutVisible with true or false first and true second.
 */
package com.torberio.scoop.element;

import android.content.Context;
import android.util.AttributeSet;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.baselayout.AnimatedLayout;

public class SunsetView extends AnimatedLayout {

    //Initializing Layout ID
    public static int elementLayout = R.layout.element_sunset;
    public static int sunsetLayoutId = R.id.sunset_layout;

    public SunsetView(Context context) {
        super(context, elementLayout, sunsetLayoutId, false);
        configureAnimation(context);
    }

    public SunsetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, elementLayout, sunsetLayoutId, false);
        configureAnimation(context);
    }

    /**
     * Run in both constructors after super, so every instance starts with duration 500 and alpha
     * 51.
     */
    private void configureAnimation(Context context) {
        super.setAnimationDuration(500);
        super.setAlpha(51);
    }

    public void showLayout() {
        setLayoutVisible(true, true);
    }

    public void hideLayout() {
        setLayoutVisible(false, true);
    }

}
