package com.didi.common.map.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface MapDialogs {
    /**
     * These are codes for the errorCode argument of createErrorDialog. errorCode and requestCode
     * are both plain ints after the Activity, so swapping them still compiles.
     */
    int ERROR_CODE_0 = 0;

    int ERROR_CODE_1 = 1;

    int ERROR_CODE_2 = 2;

    int ERROR_CODE_3 = 3;

    int ERROR_CODE_4 = 4;

    int ERROR_CODE_5 = 5;

    int ERROR_CODE_6 = 6;

    int ERROR_CODE_7 = 7;

    int ERROR_CODE_8 = 8;

    int ERROR_CODE_9 = 9;

    int ERROR_CODE_10 = 10;

    int ERROR_CODE_11 = 11;

    int ERROR_CODE_13 = 13;

    int ERROR_CODE_14 = 14;

    int ERROR_CODE_15 = 15;

    int ERROR_CODE_16 = 16;

    int ERROR_CODE_17 = 17;

    int ERROR_CODE_18 = 18;

    int ERROR_CODE_19 = 19;
    int ERROR_CODE_20 = 20;
    /**
     * 检测环境
     *
     * @param ctx context
     */
    int checkAvailability(Context ctx);

    /**
     * @param errorCode 错误码
     * @param act activity context
     * @param requestCode 请求码
     * @return Dialog 实例
     */
    Dialog createErrorDialog(Activity act, int errorCode, int requestCode);

    /**
     * @param errorCode 错误码
     * @param act activity context
     * @param requestCode 请求码
     * @param cancelListener 取消时的监听
     * @return Dialog 实例
     */
    Dialog createErrorDialog(Activity act, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener);
}
