/*
 * Static helpers shared by the mode-settings code. The app Context from ContextProviderService
 * backs SharedPreferences and toasts, so neither needs an activity. Log calls carry the
 * ModeSettings tag. A single static loading reference pairs showLoading with dismissLoading.
 */
package com.didi.sdk.business.modesettings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.SpManager;
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog;

/**
 * Context, storage, logging, loading and toasts for the mode settings.
 */
final class ModeSettingsHelper {
    private static final String TAG = "ModeSettings";
    /**
     * At most one loading is tracked at a time; the field is null when none is showing.
     */
    private static Dialog loading;

    private ModeSettingsHelper() {
    }

    static Context getContext() {
        return ContextProviderService.getInstance().getContext();
    }

    static SpManager.SpStore getStore(String spName) {
        return SpManager.getStore(getContext(), spName);
    }

    static void logException(String msg, Exception e) {
        // Tag and message are joined into the first argument, for example "ModeSettings save
        // failed", and the exception comes second.
        LogService.getInstance().error(TAG + " " + msg, e);
    }

    static void logError(String msg) {
        LogService.getInstance().error(TAG, msg);
    }

    static void showLoading(Activity activity) {
        // Dismisses any earlier loading first, so it isn't left on screen without a reference.
        dismissLoading();
        loading = new KfLoadingDialog(activity);
        loading.show();
    }

    static void dismissLoading() {
        // Calling this with nothing showing does nothing.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    static void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
