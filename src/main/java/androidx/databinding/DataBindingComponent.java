package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: the component that would hand instance
 * binding adapters to the bindings. The app's bindings use static adapters only, so it has no
 * members.
 */
public interface DataBindingComponent {
}
