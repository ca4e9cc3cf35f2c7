package androidx.databinding;

/**
 * The component type that ViewDataBinding and the binding classes take. The binding compiler
 * normally writes it for the app, with a getter for each instance binding adapter; the app has
 * none, so it is empty.
 */
public interface DataBindingComponent {
}
