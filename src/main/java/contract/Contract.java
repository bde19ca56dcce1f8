package contract;

import androidx.viewbinding.ViewBinding;

/** A binding of views; getRoot hands back the outermost one. */
public interface Contract extends ViewBinding {
}
