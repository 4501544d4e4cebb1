/*
 * Lets a ViewModelProvider build LoaderManagerImpl.LoaderViewModel instances: create ignores
 * modelClass and always returns a new LoaderViewModel, so callers must request that class or one
 * of its supertypes.
 */
package androidx.loader.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * {@link ViewModelProvider.Factory}实现，可创建一个{@link LoaderManagerImpl.LoaderViewModel}的实例。
 */
final class LoaderViewModelFactory implements ViewModelProvider.Factory {
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new LoaderManagerImpl.LoaderViewModel();
    }
}
