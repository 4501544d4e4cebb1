package androidx.lifecycle.thirtytwolzzjfxmx;

/**
 * Final with only a private constructor, so nothing outside can instantiate it.
 */
public final class thirtytwosglpppbn_2 {

    /**
     * Private and empty, so no instance can be created from outside.
     */
    private thirtytwosglpppbn_2() {
        // This class should not be instantiated
    }
}
