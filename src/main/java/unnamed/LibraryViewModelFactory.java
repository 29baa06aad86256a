/*
 * ViewModel factory that accepts only the class given to its constructor and returns
 * ViewModelModule's provideLibraryViewModel result for it; any other class throws
 * IllegalArgumentException naming that class.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class LibraryViewModelFactory
implements ViewModelProvider.Factory {
    public final Class viewModelClass;

    public LibraryViewModelFactory(Class viewModelClass, FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        // areEqual compares the Class objects, so even a subclass of the stored class is rejected.
        if (Intrinsics.areEqual(modelClass, this.viewModelClass)) {
            return (T) ViewModelModule.getInstance().provideLibraryViewModel();
        }
        throw new IllegalArgumentException("Unexpected argument: " + modelClass);
    }
}
