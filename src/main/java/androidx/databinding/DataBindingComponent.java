package androidx.databinding;

/**
 * The binding component type the runtime and the bindings refer to. The app has no instance
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
