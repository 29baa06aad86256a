/*
 * A LinearLayout subclass whose three constructors only pass their arguments to the matching
 * LinearLayout constructors; AnimatedLayout builds on it.
 */
package com.torberio.scoop.baselayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DialogLayout extends LinearLayout {

    public DialogLayout(Context context) {
        super(context);
    }

    public DialogLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
