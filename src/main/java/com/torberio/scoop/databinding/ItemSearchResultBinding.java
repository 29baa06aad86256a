/*
 * Defines the binding for a search result card. It holds the card, cover image, publisher, stock
 * and title views, an overlay view, and the CatalogItem and availability flag that a subclass
 * applies to them. The static inflate methods create the item_search_result layout, and the bind
 * methods wrap one that is already inflated; either way they use the default binding component
 * unless one is passed.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.model.organization.CatalogItem;
import com.github.snowdream.android.widget.SmartImageView;

import androidx.databinding.DataBindingUtil;

public abstract class ItemSearchResultBinding extends ViewDataBinding {
  public final CardView bookCardView;

  public final SmartImageView coverImage;

  public final TextView publisher;

  public final TextView stock;

  public final TextView title;

  public final View viewOverlay;

  /**
   * The subclass setters assign this field and also schedule a view update; assigning the field
   * directly schedules nothing.
   */
  public CatalogItem mCatalogItem;

  public boolean mIsAvailable;

  public ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bookCardView, SmartImageView coverImage, TextView publisher, TextView stock,
      TextView title, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.coverImage = coverImage;
    this.publisher = publisher;
    this.stock = stock;
    this.title = title;
    this.viewOverlay = viewOverlay;
  }

  public abstract void setCatalogItem(CatalogItem catalogItem);

  public CatalogItem getCatalogItem() {
    return mCatalogItem;
  }

  public abstract void setIsAvailable(boolean isAvailable);

  public boolean getIsAvailable() {
    return mIsAvailable;
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container.
   */
  public static ItemSearchResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component. The others use the default from
   * DataBindingUtil.
   */
  @Deprecated
  public static ItemSearchResultBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, bindingComponent);
  }

  /**
   * root supplies the layout parameters; only when attachToRoot is true is the new view also added
   * to it.
   */
  public static ItemSearchResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, bindingComponent);
  }

  /**
   * view must be the root of an inflated item_search_result layout, because the binding is
   * resolved by that layout id.
   */
  public static ItemSearchResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultBinding bind(View view, Object bindingComponent) {
    return (ItemSearchResultBinding)bind(bindingComponent, view, R.layout.item_search_result);
  }
}
