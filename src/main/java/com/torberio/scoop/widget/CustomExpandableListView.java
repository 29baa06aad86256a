/*
 * Grows to the height of all its rows so an enclosing scroll view does the scrolling; only the
 * height spec is replaced, and the parent's width spec is kept.
 */
package com.torberio.scoop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that measures to the full height of its rows, so it can sit inside a
 * scrolling parent (the detail screen) and show every group and child without scrolling itself.
 */
public class CustomExpandableListView extends ExpandableListView {

    /**
     * The two-argument constructor is the one layout inflation uses to build the view from XML.
     */
    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec holds makes the list measure all of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
