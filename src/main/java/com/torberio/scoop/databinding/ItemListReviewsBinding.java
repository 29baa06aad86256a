/*
 * Abstract binding for a review list row: text views for the review body, date, name and a report
 * link, plus a MaterialRatingBar, all fed from one bindable Review. The static inflate and bind
 * factories tie instances to the item_list_reviews layout. The implementation's setReview
 * schedules the rebind that fills the views.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.Review;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingUtil;

public abstract class ItemListReviewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailReview;

    @NonNull
    public final MaterialRatingBar rating;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtName;

    /**
     * No binding expression writes to this view in the implementation, so callers set its content
     * and behaviour themselves.
     */
    @NonNull
    public final TextView txtReportReview;

    /**
     * Last review passed to setReview. Null is allowed and leaves the text views empty on the next
     * pass.
     */
    @Bindable
    public Review mReview;

    /**
     * Stores the views that the implementation has already found by slot index.
     */
    public ItemListReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView detailReview, MaterialRatingBar rating, TextView txtDate, TextView txtName,
        TextView txtReportReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailReview = detailReview;
        this.rating = rating;
        this.txtDate = txtDate;
        this.txtName = txtName;
        this.txtReportReview = txtReportReview;
    }

    public abstract void setReview(@Nullable Review review);

    @Nullable
    public Review getReview() {
        return mReview;
    }

    /**
     * Uses the default binding component. The given parent supplies layout parameters.
     */
    @NonNull
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemListReviewsBinding)inflateInternal(inflater, R.layout.item_list_reviews, root, attachToRoot, bindingComponent);
    }

    /**
     * Creates the row without a parent, so callers add the root view themselves.
     */
    @NonNull
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListReviewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemListReviewsBinding)inflateInternal(inflater, R.layout.item_list_reviews, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view inflated from item_list_reviews.
     */
    @NonNull
    public static ItemListReviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListReviewsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemListReviewsBinding)bind(bindingComponent, view, R.layout.item_list_reviews);
    }
}
