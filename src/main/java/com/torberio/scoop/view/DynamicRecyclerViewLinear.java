/*
 * RecyclerView that installs a vertical LinearLayoutManager from every constructor and exposes it
 * through getManager.
 */
package com.torberio.scoop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DynamicRecyclerViewLinear extends RecyclerView {

    public LinearLayoutManager layoutManager;
    public int spanCount;

    public DynamicRecyclerViewLinear(Context context) {

        super(context);
        setupLayoutManager();
    }

    public DynamicRecyclerViewLinear(Context context, AttributeSet attrs) {

        super(context, attrs);
        setupLayoutManager();
    }

    public DynamicRecyclerViewLinear(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        setupLayoutManager();
    }

    public final void setupLayoutManager() {

        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
    }

    public LinearLayoutManager getManager() {
        return layoutManager;
    }

    /**
     * spanCount is never assigned in this class, so this returns 0 unless a caller sets the public
     * field.
     */
    public int getSpanCount() {
        return spanCount;
    }
}
