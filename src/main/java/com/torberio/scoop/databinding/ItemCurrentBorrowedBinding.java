/*
 * Declares the binding for a currently-borrowed list item. It holds final references to the card,
 * cover image, more-menu icon, publisher, title, valid-until text and overlay, plus the bound
 * BorrowedItemSummary. Inflate and bind overloads without a component forward DataBindingUtil's
 * default component to the overloads that take one, which resolve item_current_borrowed.
 * Subclasses supply setBorrowedItemSummary, which is how the summary reaches the text views.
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
import com.torberio.scoop.model.user.BorrowedItemSummary;
import com.github.snowdream.android.widget.SmartImageView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemCurrentBorrowedBinding extends ViewDataBinding {
  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final SmartImageView coverImage;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validUntil;

  @NonNull
  public final View viewOverlay;

  /**
   * Read by getBorrowedItemSummary. In ItemCurrentBorrowedBindingImpl, it is written by the
   * setter, which also schedules a rebind.
   */
  @Bindable
  public BorrowedItemSummary mBorrowedItemSummary;

  /**
   * The seven view references arrive already cast from the subclass's bindings array and never
   * change afterwards.
   */
  public ItemCurrentBorrowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bookCardView, SmartImageView coverImage, ImageView moreMenu, TextView publisher,
      TextView title, TextView validUntil, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.coverImage = coverImage;
    this.moreMenu = moreMenu;
    this.publisher = publisher;
    this.title = title;
    this.validUntil = validUntil;
    this.viewOverlay = viewOverlay;
  }

  /**
   * ItemCurrentBorrowedBindingImpl implements this by storing the value, setting dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setBorrowedItemSummary(@Nullable BorrowedItemSummary borrowedItemSummary);

  @Nullable
  public BorrowedItemSummary getBorrowedItemSummary() {
    return mBorrowedItemSummary;
  }

  @NonNull
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated item becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemCurrentBorrowedBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_current_borrowed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrentBorrowedBinding>inflateInternal(inflater, R.layout.item_current_borrowed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCurrentBorrowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCurrentBorrowedBinding>inflateInternal(inflater, R.layout.item_current_borrowed, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemCurrentBorrowedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from item_current_borrowed.
    return (ItemCurrentBorrowedBinding)bind(component, view, R.layout.item_current_borrowed);
  }
}
