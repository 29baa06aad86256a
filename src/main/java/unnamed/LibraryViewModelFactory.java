package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Builds only the class it was given, through the component. Any other class throws
 * IllegalArgumentException.
 */
public final class LibraryViewModelFactory
implements sc.b {
    public final Class viewModelClass;

    public LibraryViewModelFactory(Class viewModelClass, FragmentActivity activity) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    public <T extends rc> T a(Class<T> modelClass) {
        yh0.d(modelClass, "modelClass");
        if (yh0.b(modelClass, this.viewModelClass)) {
            ViewModelComponent viewModelComponent = ViewModelModule.getComponent();
            return (T)viewModelComponent.getLibraryViewModel();
        }
        throw new IllegalArgumentException("Unexpected argument: " + modelClass);
    }
}
