/*
 * Declares the search-result screen binding: three views from the activity_search_result layout
 * and two bound variables, the search keyword and a flag for an empty result. Subclasses supply
 * the setters, which are expected to store the value and schedule a rebind. The getters here only
 * return the stored fields. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.view.DynamicRecyclerViewLinear;
import com.lapism.searchview.SearchView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  /**
   * attention shows the no-result message, and the implementation also sets its visibility from
   * the empty-result flag.
   */
  public final TextView attention;

  public final DynamicRecyclerViewLinear content;

  public final SearchView searchViewLapism;

  public String mKeyword;

  public boolean mIsEmptyResult;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable slots
   * the subclass uses.
   */
  public ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attention, DynamicRecyclerViewLinear content, SearchView searchViewLapism) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attention = attention;
    this.content = content;
    this.searchViewLapism = searchViewLapism;
  }

  public abstract void setKeyword(String keyword);

  public String getKeyword() {
    return mKeyword;
  }

  public abstract void setIsEmptyResult(boolean isEmptyResult);

  public boolean getIsEmptyResult() {
    return mIsEmptyResult;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true.
   */
  public static ActivitySearchResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component supplied by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ActivitySearchResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivitySearchResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding class registered for
    // activity_search_result.
    return (ActivitySearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivitySearchResultBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivitySearchResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_result, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from activity_search_result, using the default component.
   */
  public static ActivitySearchResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySearchResultBinding bind(View view,
      Object bindingComponent) {
    return (ActivitySearchResultBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_search_result);
  }
}
