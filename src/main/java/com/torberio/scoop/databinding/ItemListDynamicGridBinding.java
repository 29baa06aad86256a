/*
 * Abstract binding for a grid item card that shows one WatchlistItemSummary. It holds final
 * references to the card, cover image, menu icon, three text views and an overlay view, plus the
 * bindable summary field. Callers get an instance through the static inflate or bind factories,
 * which all pass the item_list_dynamic_grid layout to the library's inflateInternal or bind. A
 * concrete subclass implements setWatchlistItemSummary and moves the summary into the text views.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.user.WatchlistItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemListDynamicGridBinding extends ViewDataBinding {
    @NonNull
    public final CardView bookCardView;

    @NonNull
    public final SmartImageView coverImage;

    @NonNull
    public final ImageView moreMenu;

    @NonNull
    public final TextView publisher;

    @NonNull
    public final TextView stock;

    @NonNull
    public final TextView title;

    @NonNull
    public final View viewOverlay;

    /**
     * Last value passed to setWatchlistItemSummary. It may be null, and the getter returns it as
     * it is without touching any view.
     */
    @Bindable
    public WatchlistItemSummary mWatchlistItemSummary;

    /**
     * Takes views that the subclass has already located and stores each one in its final field.
     * The local field count goes straight to ViewDataBinding.
     */
    public ItemListDynamicGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView bookCardView, SmartImageView coverImage, ImageView moreMenu, TextView publisher,
        TextView stock, TextView title, View viewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCardView = bookCardView;
        this.coverImage = coverImage;
        this.moreMenu = moreMenu;
        this.publisher = publisher;
        this.stock = stock;
        this.title = title;
        this.viewOverlay = viewOverlay;
    }

    /**
     * ItemListDynamicGridBindingImpl stores the summary and schedules a rebind here instead of
     * writing the views directly.
     */
    public abstract void setWatchlistItemSummary(@Nullable WatchlistItemSummary watchlistItemSummary);

    @Nullable
    public WatchlistItemSummary getWatchlistItemSummary() {
        return mWatchlistItemSummary;
    }

    /**
     * Passes the library's default binding component. When attachToRoot is false, the parent only
     * supplies layout parameters.
     */
    @NonNull
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id given here decides which binding type the library builds, so this cast
        // depends on item_list_dynamic_grid being a data-binding layout.
        return (ItemListDynamicGridBinding)inflateInternal(inflater, R.layout.item_list_dynamic_grid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListDynamicGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ItemListDynamicGridBinding)inflateInternal(inflater, R.layout.item_list_dynamic_grid, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from item_list_dynamic_grid instead of inflating a new one.
     */
    @NonNull
    public static ItemListDynamicGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListDynamicGridBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ItemListDynamicGridBinding)bind(bindingComponent, view, R.layout.item_list_dynamic_grid);
    }
}
