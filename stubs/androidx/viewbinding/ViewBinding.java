// Stand-in for androidx.viewbinding: a binding hands back its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
