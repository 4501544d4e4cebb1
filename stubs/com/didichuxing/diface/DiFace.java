// Stand-in for the face recognition SDK (outside code, not served by a registry): its camera and
// face service are not rebuilt here, so a recognition is answered from the param it gets (SDK
// state, bizCode, token) at once.
package com.didichuxing.diface;

import com.didichuxing.diface.core.DiFaceResult;
import com.didichuxing.diface.core.DiFaceResult.ResultCode;

import java.util.UUID;

public class DiFace {
    private static boolean initialized;
    private static DiFaceConfig config;

    public interface ResultCallback {
        void onResult(DiFaceResult result);
    }

    public static void initialize() {
        initialized = true;
    }

    public static void setConfig(DiFaceConfig faceConfig) {
        config = faceConfig;
    }

    public static void startFaceRecognition(DiFaceParam param, ResultCallback callback) {
        ResultCode code;
        if (!initialized || config == null || config.context == null) {
            code = ResultCode.NOT_INIT;
        } else if (param.bizCode <= 0) {
            code = ResultCode.PARAM_INVALID;
        } else if (param.token == null || param.token.isEmpty()) {
            code = ResultCode.USER_TOKEN_INVALIDATE;
        } else {
            code = ResultCode.SUCCESS;
        }
        String sessionId = param.sessionId != null ? param.sessionId : UUID.randomUUID().toString();
        String data = code == ResultCode.SUCCESS ? "{\"bizCode\":" + param.bizCode + "}" : null;
        callback.onResult(new DiFaceResult(code, sessionId, data));
    }
}
