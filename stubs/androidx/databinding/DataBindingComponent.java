// Stand-in for the androidx data binding runtime (databinding-runtime is not served here).
package androidx.databinding;

/**
 * Marker for a set of binding adapters; the app has none, so bindings receive null.
 */
public interface DataBindingComponent {
}
