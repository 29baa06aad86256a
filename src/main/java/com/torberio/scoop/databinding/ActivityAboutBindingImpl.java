/*
 * Concrete binding for activity_about that has no variables and no observed fields. The
 * constructor collects the layout's views into an eight-slot array, hands six of them to the base
 * class, clears their binding tags and schedules a first pass. executeBindings then only clears
 * the dirty flag, since nothing is bound.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;

import androidx.databinding.DataBindingComponent;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots in the bindings array; slots 0 and 1 are missing here because those two
   * layouts are found by their tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_app_version, 2);
    sViewsWithIds.put(R.id.about_img_scoop, 3);
    sViewsWithIds.put(R.id.feedback_button, 4);
    sViewsWithIds.put(R.id.review_button, 5);
    sViewsWithIds.put(R.id.report_button, 6);
    sViewsWithIds.put(R.id.text_view_terms_and_privacy_policy, 7);
  }

  // views
  public final android.widget.LinearLayout mboundView0;
  public final android.widget.LinearLayout mboundView1;

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it to
   * the single 0x1 bit.
   */
  public long mDirtyFlags = -1L;

  public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: the report button is slot 6
    // and the review button slot 5. The 0 means no fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every change is reported as not handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
