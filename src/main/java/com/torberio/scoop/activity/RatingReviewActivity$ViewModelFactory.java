/*
 * Creates the reviews view model for ViewModelProviders. It accepts only the class passed to its
 * constructor and returns the view model held by the ViewModelModule singleton, cast to the
 * requested type. Asking for any other class throws IllegalArgumentException naming that class.
 */
package com.torberio.scoop.activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import unnamed.ViewModelModule;
import androidx.lifecycle.ViewModelProvider;

public final class RatingReviewActivity$ViewModelFactory implements ViewModelProvider.Factory {
    public final Class viewModelClass;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (Intrinsics.areEqual(modelClass, this.viewModelClass)) {
            return (T) ViewModelModule.getInstance().getViewModel();
        } else {
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        }
    }

    public RatingReviewActivity$ViewModelFactory(Class viewModelClass, FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
    }
}
