/*
 * ViewModelProvider factory that builds only the class given at construction. The instance comes
 * from ViewModelModule.getInstance().provideViewModel().
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LibraryViewModelFactory implements ViewModelProvider.Factory {
    public final Class viewModelClass;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Any other class, even a subclass, gets IllegalArgumentException, because areEqual
        // compares the classes for equality.
        if (!Intrinsics.areEqual(modelClass, this.viewModelClass)) {
            throw new IllegalArgumentException("Unexpected argument: " + modelClass);
        } else {
            // An unchecked cast: the provided instance is returned as T without a type check.
            return (T) ViewModelModule.getInstance().provideViewModel();
        }
    }

    public LibraryViewModelFactory(@NotNull Class viewModelClass, @Nullable FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
    }
}
