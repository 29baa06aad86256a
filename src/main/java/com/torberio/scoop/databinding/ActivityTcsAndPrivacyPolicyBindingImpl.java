/*
 * Wires the terms and privacy layout views into the binding without any data. The five child views
 * are found by id and the root by its tag. executeBindings only resets mDirtyFlags, so the single
 * flag set by invalidateAll is cleared on the first pass and hasPendingBindings then returns
 * false.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ActivityTcsAndPrivacyPolicyBindingImpl extends ActivityTcsAndPrivacyPolicyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts each id-only view in a fixed slot from 1 to 5; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.web_view, 1);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.layout_footer, 2);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.tv_disagree, 3);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.tv_agree, 4);
        sViewsWithIds.put(com.torberio.eperpuswl.id.penabur.smpk.R.id.progressbar, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTcsAndPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityTcsAndPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The casts follow the base constructor's order: footer, progress
        // bar, agree, disagree, web view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
        // No variable is stored, and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
