/*
 * Checks that LoaderViewModelFactory.create returns a non-null LoaderViewModel, and a different
 * one on every call.
 */
package androidx.loader.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class LoaderViewModelFactoryTest {

    @Test
    public void factoryCreatesAFreshLoaderViewModelEachTime() {
        LoaderViewModelFactory factory = new LoaderViewModelFactory();
        LoaderManagerImpl.LoaderViewModel first = factory.create(LoaderManagerImpl.LoaderViewModel.class);
        assertNotNull(first);
        // assertNotSame compares identity, so the factory must not return a cached instance.
        assertNotSame(first, factory.create(LoaderManagerImpl.LoaderViewModel.class));
    }
}
