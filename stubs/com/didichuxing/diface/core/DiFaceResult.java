// Stand-in for the face recognition SDK (outside code, not served by a registry): the result it
// hands back.
package com.didichuxing.diface.core;

public class DiFaceResult {
    public enum ResultCode {
        SUCCESS(0, 0, "Face verified"),
        NOT_INIT(1, 0, "Face SDK not initialised"),
        PARAM_INVALID(2, 0, "Invalid parameters"),
        USER_TOKEN_INVALIDATE(2, 1, "User token invalid"),
        SERVER_ERROR(3, 0, "Face service error");

        public final int resultCode;
        public final int subCode;
        public final String resultMessage;

        ResultCode(int resultCode, int subCode, String resultMessage) {
            this.resultCode = resultCode;
            this.subCode = subCode;
            this.resultMessage = resultMessage;
        }
    }

    private final ResultCode resultCode;
    private final String sessionId;
    private final String data;

    public DiFaceResult(ResultCode resultCode, String sessionId, String data) {
        this.resultCode = resultCode;
        this.sessionId = sessionId;
        this.data = data;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getData() {
        return data;
    }
}
