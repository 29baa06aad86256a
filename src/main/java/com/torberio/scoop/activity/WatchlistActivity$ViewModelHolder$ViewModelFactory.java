/*
 * Lets a ViewModelProvider build only the single view-model class it was constructed with. Any
 * other requested class is rejected with an IllegalArgumentException; otherwise it returns
 * whatever ViewModelModule's shared instance creates, cast to the requested type.
 */
package com.torberio.scoop.activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelModule;
import androidx.lifecycle.ViewModelProvider;

public final class WatchlistActivity$ViewModelHolder$ViewModelFactory implements ViewModelProvider.Factory {
    public final Class viewModelClass;

    public WatchlistActivity$ViewModelHolder$ViewModelFactory(Class viewModelClass, FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        if (!Intrinsics.areEqual(modelClass, viewModelClass)) {
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        }
        return (T) ViewModelModule.getInstance().create();
    }
}
