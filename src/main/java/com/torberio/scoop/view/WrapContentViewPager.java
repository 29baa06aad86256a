/*
 * Turns an open height spec into an exact one before the final measure. The pager is measured
 * once, then each child is measured with unbounded height, and the largest child height becomes
 * the pager's exact height for a second pass. An exact incoming height skips this and measures
 * once, normally.
 */
package com.torberio.scoop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height wraps its tallest child when not measured exactly.
 */
public final class WrapContentViewPager extends ViewPager{

        public WrapContentViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

                var expandSpec = View.MeasureSpec.UNSPECIFIED;

                // UNSPECIFIED and AT_MOST both leave the height open to choose; EXACTLY keeps the
                // parent's value.
                if (View.MeasureSpec.getMode(heightMeasureSpec) == expandSpec ||
                        View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {

                        // An extra superclass pass that runs before the children are re-measured,
                        // so open specs cost two pager measures.
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                        var maxHeight = 0;
                        var childCount = getChildCount();
                        for (var i = 0; i < childCount; i++) {

                                var child = getChildAt(i);
                                // Each child gets the pager's width spec but an unbounded height,
                                // so it reports its full content height; pages of 300px and 450px
                                // give maxHeight 450.
                                child.measure(
                                        widthMeasureSpec,
                                        View.MeasureSpec.makeMeasureSpec(
                                                0,
                                                View.MeasureSpec.UNSPECIFIED
                                        )
                                );

                                var childHeight = child.getMeasuredHeight();
                                if (childHeight > maxHeight) maxHeight = childHeight;
                        }

                        // With no children, maxHeight stays 0 and the pager gets zero height.
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                                maxHeight,
                                View.MeasureSpec.EXACTLY
                        );
                }

                // The second pass for open specs, or the only pass for exact ones, measures with
                // the chosen height.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
}
