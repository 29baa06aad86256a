/*
 * Abstract binding for a rating summary row holding a progress bar, a MaterialRatingBar and a
 * count text view, plus three bindable Integer variables: count, rating value and total. Instances
 * come from the static inflate and bind factories, all tied to the item_list_rating layout. Each
 * setter is abstract, and the implementation maps the integers onto the views during its rebind
 * pass.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingUtil;

public abstract class ItemListRatingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialRatingBar rating;

    @NonNull
    public final TextView txtCount;

    /**
     * Boxed so it can be null. The implementation turns a null into 0 through safeUnbox before
     * using it.
     */
    @Bindable
    public Integer mCountRating;

    /**
     * Drives the star rating. As an Integer it can only express whole stars.
     */
    @Bindable
    public Integer mRatingValue;

    /**
     * Used as the progress bar maximum, with the count as the bar's progress.
     */
    @Bindable
    public Integer mTotalRating;

    /**
     * Stores the views that the implementation has already pulled from the layout.
     */
    public ItemListRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progress, MaterialRatingBar rating, TextView txtCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.rating = rating;
        this.txtCount = txtCount;
    }

    public abstract void setCountRating(@Nullable Integer countRating);

    @Nullable
    public Integer getCountRating() {
        return mCountRating;
    }

    public abstract void setRatingValue(@Nullable Integer ratingValue);

    @Nullable
    public Integer getRatingValue() {
        return mRatingValue;
    }

    public abstract void setTotalRating(@Nullable Integer totalRating);

    @Nullable
    public Integer getTotalRating() {
        return mTotalRating;
    }

    /**
     * Uses the library's default binding component. When attachToRoot is true, the inflated row is
     * added to root.
     */
    @NonNull
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemListRatingBinding)inflateInternal(inflater, R.layout.item_list_rating, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the row gets layout parameters only when it is added to a
     * container.
     */
    @NonNull
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListRatingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemListRatingBinding)inflateInternal(inflater, R.layout.item_list_rating, null, false, bindingComponent);
    }

    /**
     * Binds to an existing view inflated from item_list_rating instead of creating a new one.
     */
    @NonNull
    public static ItemListRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListRatingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemListRatingBinding)bind(bindingComponent, view, R.layout.item_list_rating);
    }
}
