// Stand-in for the push channel SDK (outside code, not served by a registry): hands the bytes of each
// pushed message to every DiPushListener registered in META-INF/services.
package pushchannel;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;

import java.util.ServiceLoader;

public final class PushChannel {
    private PushChannel() {
    }

    public static void push(byte[] data) {
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class)) {
            listener.onPush(data);
        }
    }
}
