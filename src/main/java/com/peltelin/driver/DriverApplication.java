/*
 * Application subclass whose onCreate runs process-wide setup in a fixed order. The app is handed
 * to ContextProviderService before anything else. Then the floating window controller is rebuilt,
 * and the two storage factories, the login SDK and the face SDK are initialised.
 */
package com.peltelin.driver;

import android.app.Application;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.foundation.face.FaceVerifyHelper;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didi.sdk.foundation.storage.MMKVStorageFactory;
import com.didi.unifylogin.base.config.LoginInitParams;
import com.didi.unifylogin.base.config.LoginInitializer;
import com.peltelin.driver.assistantwindow.FloatWindowController;

/**
 * Sets up the app-wide services: context, the floating window, KV storages, the login SDK and the face SDK.
 */
public class DriverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextProviderService.getInstance().setApp(this);
        FloatWindowController.init();
        KVStorageFactory.init(this);
        MMKVStorageFactory.init(this);
        LoginInitParams loginParams = new LoginInitParams();
        // Routes the login SDK's log lines to LogService at info level under the LoginSDK tag.
        loginParams.logPrinter = msg -> LogService.getInstance().info("LoginSDK", msg);
        LoginInitializer.getInstance().init(loginParams);
        FaceVerifyHelper.INSTANCE.init(this, FaceVerifyHelper.THEME_DI);
    }
}
