/*
 * RecyclerView with a grid layout whose column count follows its measured width. The XML
 * columnWidth attribute gives a target column width in pixels. On each measure pass the measured
 * width is divided by it, and the result becomes spanCount on the GridLayoutManager. Without the
 * attribute, or when the view is created from code, the grid stays at one column.
 */
package com.torberio.scoop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DynamicRecyclerView extends RecyclerView {

    public GridLayoutManager layoutManager;
    public int columnWidth = -1;
    public int spanCount;

    public DynamicRecyclerView(Context context) {

        super(context);
        applyAttributes(context, null);
    }

    public DynamicRecyclerView(Context context, AttributeSet attrs) {

        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public DynamicRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {

            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
            // -1 marks the attribute as absent, which turns off the span recalculation in
            // onMeasure.
            columnWidth = typedArray.getDimensionPixelSize(0, -1);
            typedArray.recycle();
        }
        // Starts with one span; onMeasure raises it once a width is known.
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    public GridLayoutManager getManager() {
        return layoutManager;
    }

    /**
     * Returns 0 until a measure pass with a positive columnWidth sets it.
     */
    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {

            // At least one column: a 1000px-wide view with 300px columns gets 1000/300 = 3 spans,
            // and a 200px-wide view still gets 1.
            spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }
}
