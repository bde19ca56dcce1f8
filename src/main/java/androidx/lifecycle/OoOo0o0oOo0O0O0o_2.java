package androidx.lifecycle;

import viewmodel.CreationOptions;

/**
 * Makes ViewModels.
 */
public interface OoOo0o0oOo0O0O0o_2 {
    <T extends ViewModel> T oOoOoOo0oOo0o0oO(Class<T> modelClass);

    <T extends ViewModel> T oOoOoO0oOoO0OoOo(Class<T> modelClass, CreationOptions extras);
}
