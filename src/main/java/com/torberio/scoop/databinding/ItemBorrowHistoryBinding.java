/*
 * Declares the binding for the borrow-history list item. It holds final references to the card,
 * cover image, date, separator, publisher, title and add-review views, plus the bound
 * BorrowedItemSummary. The static inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the overloads that take one. Those overloads resolve the
 * item_borrow_history layout through ViewDataBinding. Subclasses supply setBorrowedItemSummary,
 * which is the path by which the summary reaches the views.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemBorrowHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final SmartImageView coverImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAddReview;

  /**
   * Read by getBorrowedItemSummary. In ItemBorrowHistoryBindingImpl, it is written by the setter,
   * which also marks the binding dirty and requests a rebind.
   */
  @Bindable
  public BorrowedItemSummary mBorrowedItemSummary;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already cast from the subclass's bindings array and are stored unchanged.
   */
  public ItemBorrowHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bookCardView, SmartImageView coverImage, TextView date, View lineSeparator,
      TextView publisher, TextView title, TextView txtAddReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.coverImage = coverImage;
    this.date = date;
    this.lineSeparator = lineSeparator;
    this.publisher = publisher;
    this.title = title;
    this.txtAddReview = txtAddReview;
  }

  /**
   * ItemBorrowHistoryBindingImpl implements this by storing the value, setting dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setBorrowedItemSummary(@Nullable BorrowedItemSummary borrowedItemSummary);

  @Nullable
  public BorrowedItemSummary getBorrowedItemSummary() {
    return mBorrowedItemSummary;
  }

  @NonNull
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated item is added to
    // root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemBorrowHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_borrow_history instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBorrowHistoryBinding>inflateInternal(inflater, R.layout.item_borrow_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBorrowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBorrowHistoryBinding>inflateInternal(inflater, R.layout.item_borrow_history, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ItemBorrowHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_borrow_history.
    return (ItemBorrowHistoryBinding)bind(component, view, R.layout.item_borrow_history);
  }
}
