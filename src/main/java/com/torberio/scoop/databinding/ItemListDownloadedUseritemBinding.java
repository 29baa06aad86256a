/*
 * Holds the views of a downloaded borrowed-item row and three bound values: the borrowed item
 * summary, a download-in-progress flag and a downloaded flag. Static inflate and bind methods
 * build an instance for the item_list_downloaded_useritem layout, either from a LayoutInflater or
 * from a view that already contains it. The abstract setters let the subclass record what changed
 * and schedule view updates. The getters return whatever value was last stored.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemListDownloadedUseritemBinding extends ViewDataBinding {
    @NonNull
    public final CardView bookCardView;
    /**
     * container, coverImage, downloadItem and moreMenu are not set by any binding in the subclass;
     * outside code reaches them only through these fields.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SmartImageView coverImage;
    @NonNull
    public final ImageView downloadItem;
    /**
     * A ConstraintLayout Group, so when the subclass changes its visibility, the change applies to
     * every view it references.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView moreMenu;
    @NonNull
    public final ConstraintLayout overlayDim;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView publisher;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtSize;
    @NonNull
    public final TextView validUntil;
    /**
     * Null until setBorrowedItemSummary is called; the subclass reads it only during a bind pass.
     */
    public BorrowedItemSummary mBorrowedItemSummary;
    /**
     * Both flags start false, which the first bind pass treats as not downloading and not
     * downloaded.
     */
    public boolean mIsDownloadProgress;
    public boolean mIsDownloaded;
    /**
     * Views arrive already located in the layout. The subclass must pass them in parameter order,
     * because several share a type and a swapped pair would still compile.
     */
    public ItemListDownloadedUseritemBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, CardView bookCardView, ConstraintLayout container, SmartImageView coverImage,
                                                ImageView downloadItem, Group group, ImageView moreMenu,
                                                ConstraintLayout overlayDim, ProgressBar progress, TextView publisher, TextView title,
                                                TextView txtSize, TextView validUntil) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCardView = bookCardView;
        this.container = container;
        this.coverImage = coverImage;
        this.downloadItem = downloadItem;
        this.group = group;
        this.moreMenu = moreMenu;
        this.overlayDim = overlayDim;
        this.progress = progress;
        this.publisher = publisher;
        this.title = title;
        this.txtSize = txtSize;
        this.validUntil = validUntil;
    }

    @NonNull
    public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the default component from DataBindingUtil and then inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable
                                                            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the new view is not added to root, though root may still supply
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable
                                                            ViewGroup root, boolean attachToRoot,
                                                            Object component) {
        // The cast fails with ClassCastException if the binding created for this layout is of
        // another type.
        return (ItemListDownloadedUseritemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_downloaded_useritem, root, attachToRoot, component);
    }

    @NonNull
    public static ItemListDownloadedUseritemBinding bind(@NonNull View view) {
        // The layout id given to ViewDataBinding.bind tells it which binding to build for the
        // view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListDownloadedUseritemBinding bind(@NonNull View view,
                                                         Object component) {
        return (ItemListDownloadedUseritemBinding) ViewDataBinding.bind(component, view, R.layout.item_list_downloaded_useritem);
    }
    @Deprecated
    @NonNull
    public static ItemListDownloadedUseritemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // No parent and no attachment, so the root of the result is detached.
        return (ItemListDownloadedUseritemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_downloaded_useritem, null, false, component);
    }

    public abstract void setBorrowedItemSummary(@Nullable BorrowedItemSummary BorrowedItemSummary);

    @Nullable
    public BorrowedItemSummary getBorrowedItemSummary() {
        return mBorrowedItemSummary;
    }

    public abstract void setIsDownloadProgress(boolean IsDownloadProgress);

    /**
     * Returns the stored flag; the views show it only after the next bind pass.
     */
    public boolean getIsDownloadProgress() {
        return mIsDownloadProgress;
    }

    public abstract void setIsDownloaded(boolean IsDownloaded);

    public boolean getIsDownloaded() {
        return mIsDownloaded;
    }
}
