package androidx.databinding;

/**
 * The component interface the data-binding compiler writes; no binding adapter needs an instance
 * here, so it has no methods.
 */
public interface DataBindingComponent {
}
