// Stand-in for the androidx data binding runtime (databinding-runtime is not served here).
package androidx.databinding;

import android.view.View;

/**
 * Base of the generated bindings: holds the root view of a bound layout.
 */
public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
