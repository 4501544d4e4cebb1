// Stand-in for the RPC SDK (outside code, not served by a registry): the marker supertype of
// RPC service interfaces and its result callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
