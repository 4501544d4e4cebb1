package androidx.loader.thirtytwosglpppbn;

import androidx.annotation.thirtytwojeegwih;
import androidx.lifecycle.d;
import androidx.lifecycle.g;

/**
 * {@link g.thirtytwookknisonc}实现，可创建一个{@link thirtytwookknisonc.thirtytwolzzjfxmx}的实例。
 */
final class thirtytwolzzjfxmx implements g.thirtytwookknisonc {
    /**
     * modelClass is never read, so every call returns a fresh instance of the same class.
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @thirtytwojeegwih
    @Override
    public <T extends d> T thirtytwosglpppbn(@thirtytwojeegwih Class<T> modelClass) {
        // T is erased, so this cast performs no type check here.
        return (T) new thirtytwookknisonc.thirtytwolzzjfxmx();
    }
}
