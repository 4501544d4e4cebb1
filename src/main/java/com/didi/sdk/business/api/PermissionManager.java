/*
 * A singleton that shows a location-permission rationale through DialogServiceProvider and lets
 * the caller decide what continuing does.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

public class PermissionManager {
	private static final PermissionManager INSTANCE = new PermissionManager();

	public static PermissionManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Explains why location is needed; the positive button runs onContinue, the negative one
	 * only closes the dialog.
	 */
	public void showRationale(FragmentActivity activity, Runnable onContinue) {
		DialogServiceProvider.getInstance().showDialog(activity, "需要定位权限",
				"接单、导航和计费需要获取您的位置", 0, "取消", "继续",
				(bt, currentDatas, state) -> {
					// onContinue runs only for BUTTON_POSITIVE; currentDatas and state are not
					// used.
					if (bt == DialogServiceProvider.BUTTON_POSITIVE) onContinue.run();
				});
	}
}
