/*
 * Supplies the search result view model to ViewModelProviders. It accepts only the class it was
 * built with and takes the instance from the shared ViewModelModule instead of constructing one.
 */
package com.torberio.scoop.activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelModule;
import androidx.lifecycle.ViewModelProvider;

public final class SearchResultViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Compared against the requested class with Intrinsics.areEqual, which is null-safe.
     */
    public final Class expectedClass;

    public SearchResultViewModelFactory(Class cls, FragmentActivity fragmentActivity) {
        this.expectedClass = cls;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Only the class this factory was made for can be created.
        if (!Intrinsics.areEqual(cls, this.expectedClass)) {
            throw new IllegalArgumentException("Unexpected argument: " + cls);
        }
        return (T) ViewModelModule.getInstance().provideSearchResultViewModel();
    }
}
