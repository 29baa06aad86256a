/*
 * A ViewModelProvider.Factory that builds only the view model class given to its constructor,
 * taking the instance from ViewModelModule.
 */
package com.torberio.scoop.activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelModule;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory that only accepts the view model class it was created for.
 */
public final class AddReviewViewModelFactory implements ViewModelProvider.Factory {
    public final Class viewModelClass;

    public AddReviewViewModelFactory(Class viewModelClass, FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (!Intrinsics.areEqual(modelClass, viewModelClass)) {
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        }
        return (T) ViewModelModule.getInstance().provideAddReviewViewModel();
    }
}
