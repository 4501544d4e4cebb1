package androidx.loader.thirtytwosglpppbn;

import androidx.lifecycle.d;

/**
 * Loader manager whose per-owner state lives in a {@link thirtytwolzzjfxmx} view model.
 */
class thirtytwookknisonc {

    static class thirtytwolzzjfxmx extends d {
    }
}
