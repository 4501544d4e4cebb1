/*
 * Request description built with Builder and read field by field by NetClient: url, method,
 * params, and whether to add the token and the Accept header.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;

import java.util.LinkedHashMap;
import java.util.Map;

public class NetRequest {
    final String url;
    final NetRequestType requestType;
    final Map<String, Object> params;
    final boolean commonParams;
    final boolean commonHeaders;

    NetRequest(Builder builder) {
        url = builder.url;
        requestType = builder.requestType;
        // Copied so params added to the builder after build leave this request unchanged.
        params = new LinkedHashMap<>(builder.params);
        commonParams = builder.commonParams;
        commonHeaders = builder.commonHeaders;
    }

    /**
     * Defaults are GET, no params, and both the token and the Accept header switched on; url stays
     * null unless given.
     */
    public static class Builder {
        private String url;
        private NetRequestType requestType = NetRequestType.GET;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private boolean commonParams = true;
        private boolean commonHeaders = true;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder requestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        /**
         * A repeated key replaces the value but keeps its first position in the encoded query.
         */
        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Common params: the driver's token, when there is one.
         */
        public Builder withCommonParams(boolean enable) {
            commonParams = enable;
            return this;
        }

        /**
         * Common headers: Accept: application/json.
         */
        public Builder withCommonHeaders(boolean enable) {
            commonHeaders = enable;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
