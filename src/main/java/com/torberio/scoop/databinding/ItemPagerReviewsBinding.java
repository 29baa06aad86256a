/*
 * Abstract binding for a paged review card with left and right arrow icons, date, review body,
 * name and a MaterialRatingBar. It is fed by a bindable Review and two bindable booleans, leftGone
 * and rightGone. The static inflate and bind factories tie instances to the item_pager_reviews
 * layout, and a concrete subclass implements the three abstract setters.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.Review;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingUtil;

public abstract class ItemPagerReviewsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowLeft;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final TextView detailReview;

    @NonNull
    public final TextView name;

    @NonNull
    public final MaterialRatingBar rating;

    /**
     * A primitive boolean, so unlike the Review it cannot be null and starts as false.
     */
    @Bindable
    public boolean mLeftGone;

    /**
     * Holds the review last passed to setReview. The getter returns it as it is and may return
     * null.
     */
    @Bindable
    public Review mReview;

    /**
     * Like leftGone, it is false until set.
     */
    @Bindable
    public boolean mRightGone;

    /**
     * Stores each of the six views in its final field. The annotations mark every one as non-null.
     */
    public ItemPagerReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrowLeft, ImageView arrowRight, TextView dateTime, TextView detailReview,
        TextView name, MaterialRatingBar rating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.dateTime = dateTime;
        this.detailReview = detailReview;
        this.name = name;
        this.rating = rating;
    }

    /**
     * The setter is abstract and the getter only reads the field, so a new value shows in the
     * views only after the implementation rebinds.
     */
    public abstract void setLeftGone(boolean leftGone);

    public boolean getLeftGone() {
        return mLeftGone;
    }

    public abstract void setReview(@Nullable Review review);

    @Nullable
    public Review getReview() {
        return mReview;
    }

    public abstract void setRightGone(boolean rightGone);

    public boolean getRightGone() {
        return mRightGone;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the card is added to root.
     */
    @NonNull
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPagerReviewsBinding)inflateInternal(inflater, R.layout.item_pager_reviews, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the caller attaches the root view.
     */
    @NonNull
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPagerReviewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemPagerReviewsBinding)inflateInternal(inflater, R.layout.item_pager_reviews, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from item_pager_reviews.
     */
    @NonNull
    public static ItemPagerReviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPagerReviewsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemPagerReviewsBinding)bind(bindingComponent, view, R.layout.item_pager_reviews);
    }
}
