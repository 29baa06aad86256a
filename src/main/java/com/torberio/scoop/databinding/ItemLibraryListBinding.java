/*
 * Holds the views of the library list item layout and the two values bound into it, a catalog item
 * and an availability flag. Static factories either inflate that layout or attach to an existing
 * view of it. The setters are abstract so the subclass can mark which views need updating. The
 * getters here only return the last value stored.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.organization.CatalogItem;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import androidx.databinding.DataBindingUtil;

public abstract class ItemLibraryListBinding extends ViewDataBinding {
    @NonNull
    public final CardView bookCardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView publisher;
    @NonNull
    public final MaterialRatingBar ratingStart;
    @NonNull
    public final TextView stock;
    @NonNull
    public final TextView title;
    @NonNull
    public final View viewOverlay;
    /**
     * Written only by the subclass setter; null until setCatalogItem is called.
     */
    public CatalogItem mCatalogItem;
    /**
     * false until setIsAvailable is called.
     */
    public boolean mIsAvailable;
    /**
     * Views arrive already located in the inflated layout. Each is stored once in a final field
     * and never replaced.
     */
    public ItemLibraryListBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, CardView bookCardView, ImageView coverImage, TextView publisher,
                                     MaterialRatingBar ratingStart, TextView stock, TextView title, View viewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCardView = bookCardView;
        this.coverImage = coverImage;
        this.publisher = publisher;
        this.ratingStart = ratingStart;
        this.stock = stock;
        this.title = title;
        this.viewOverlay = viewOverlay;
    }

    @NonNull
    public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Each overload without a component argument uses the shared default from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable
                                                 ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the new view is not added to root, but LayoutInflater still
        // uses root to supply layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
                                                 ViewGroup root, boolean attachToRoot,
                                                 Object component) {
        // The cast succeeds only if the binding built for item_library_list is of this type; any
        // other type throws ClassCastException.
        return (ItemLibraryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_library_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLibraryListBinding bind(@NonNull View view) {
        // The layout id passed further down tells ViewDataBinding which binding to build for the
        // given view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLibraryListBinding bind(@NonNull View view, Object component) {
        return (ItemLibraryListBinding) ViewDataBinding.bind(component, view, R.layout.item_library_list);
    }
    @Deprecated
    @NonNull
    public static ItemLibraryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and has no
        // layout parameters from a parent.
        return (ItemLibraryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_library_list, null, false, component);
    }
    public abstract void setCatalogItem(@Nullable CatalogItem CatalogItem);

    @Nullable
    public CatalogItem getCatalogItem() {
        return mCatalogItem;
    }

    public abstract void setIsAvailable(boolean IsAvailable);

    public boolean getIsAvailable() {
        return mIsAvailable;
    }
}
