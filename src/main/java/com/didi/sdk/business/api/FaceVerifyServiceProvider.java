/*
 * Groups the setup params, a callback interface and the result type; the outer interface declares
 * no methods.
 */
package com.didi.sdk.business.api;

/**
 * Host API types of user face verification.
 */
public interface FaceVerifyServiceProvider {

    class FaceSetupParams {
        public int bizCode;
        public String accessToken;
        public String sessionId;
        public String extra;
        public String guideNotesTitle;
        public String guideNotesContent;

        /** Every verification belongs to a business, so a missing bizCode is illegal. */
        public boolean isIllegal() {
            // Zero or negative is illegal, and an unset field stays 0; only bizCode is checked, so
            // a null accessToken passes.
            return bizCode <= 0;
        }
    }

    interface UserFaceVerifyCallback {
        void handleCallback(UserFaceVerifyResult result);
    }

    class UserFaceVerifyResult {
        public String sessionId;
        public String data;
        public int code;
        public int subCode;
        public String message;
    }
}
