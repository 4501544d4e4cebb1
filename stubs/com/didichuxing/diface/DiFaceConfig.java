// Stand-in for the face recognition SDK (outside code, not served by a registry): its set-up.
package com.didichuxing.diface;

import android.content.Context;

import com.didi.sdk.business.api.AppInfoService;

public class DiFaceConfig {
    final Context context;
    final AppInfoService.AppInfo appInfo;

    DiFaceConfig(Builder builder) {
        this.context = builder.context;
        this.appInfo = builder.appInfo;
    }

    public static class Builder {
        private Context context;
        private AppInfoService.AppInfo appInfo;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppInfo(AppInfoService.AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        public DiFaceConfig build() {
            return new DiFaceConfig(this);
        }
    }
}
