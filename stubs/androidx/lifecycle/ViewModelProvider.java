// Stand-in for androidx.lifecycle: the ViewModel provider's factory type.
package androidx.lifecycle;

import viewmodel.CreationOptions;

public class ViewModelProvider {
    /**
     * Makes ViewModels.
     */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);

        <T extends ViewModel> T create(Class<T> modelClass, CreationOptions extras);
    }
}
