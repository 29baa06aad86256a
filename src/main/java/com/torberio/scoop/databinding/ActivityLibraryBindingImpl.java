/*
 * Backs the library screen binding, which has no variables or expressions, so it only locates
 * views and keeps the dirty-flag bookkeeping the binding base class expects. The constructor maps
 * six slots, passes the typed views up, clears tags, stores itself on the root and calls
 * invalidateAll. executeBindings just clears mDirtyFlags, so hasPendingBindings turns false after
 * the first pass.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;

public class ActivityLibraryBindingImpl extends ActivityLibraryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the views in slots 2 to 5; slots 0 and 1 are the drawer root and the app
     * bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.searchViewLapism, 4);
        sViewsWithIds.put(R.id.navigation_drawer, 5);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final AppBarLayout mboundView1;

    public ActivityLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot (5) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (com.lapism.searchview.SearchView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.drawerLayout.setTag(null);
        // The app bar has no public field, so it is kept only here and its tag is cleared with the
        // root's.
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough here, since executeBindings binds nothing and only
                // resets the mask.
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
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the mask is cleared, which ends the pending state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
}
