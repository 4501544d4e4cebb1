package androidx.loader.thirtytwosglpppbn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class thirtytwolzzjfxmxTest {

    @Test
    public void factoryCreatesAFreshLoaderViewModelEachTime() {
        thirtytwolzzjfxmx factory = new thirtytwolzzjfxmx();
        thirtytwookknisonc.thirtytwolzzjfxmx first = factory.thirtytwosglpppbn(thirtytwookknisonc.thirtytwolzzjfxmx.class);
        assertNotNull(first);
        assertNotSame(first, factory.thirtytwosglpppbn(thirtytwookknisonc.thirtytwolzzjfxmx.class));
    }
}
