/**
 * Stand-in for ViewBinding (androidx.viewbinding, from androidx.databinding:viewbinding): the
 * interface the generated *Binding classes implement. Only getRoot() is called.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /**
     * The outermost view of the binding's layout.
     */
    View getRoot();
}
