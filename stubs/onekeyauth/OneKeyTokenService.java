// Stand-in for the carrier's one-key sign-in (token) service (outside code, not served by a registry): each
// token request is answered on the main looper with a fresh token, or with the failure set by fail(); every
// device here is supported.
package onekeyauth;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class OneKeyTokenService {

    public interface Callback {
        void onToken(String token);

        void onFailure(Failure failure);
    }

    public static final class Failure {
        private final String source;
        private final boolean retryable;

        public Failure(String source, boolean retryable) {
            this.source = source;
            this.retryable = retryable;
        }

        public String getSource() {
            return source;
        }

        public boolean isRetryable() {
            return retryable;
        }
    }

    private static volatile Failure failure;

    private OneKeyTokenService() {
    }

    public static boolean isSupported() {
        return true;
    }

    /** Every later request fails with this; null makes requests succeed again. */
    public static void fail(Failure value) {
        failure = value;
    }

    public static void requestToken(Callback callback) {
        Failure answer = failure;
        String token = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                callback.onFailure(answer);
            } else {
                callback.onToken(token);
            }
        });
    }
}
