/*
 * Contracts only. A Permission bundles a manifest name, a label, a scene, a request code and
 * flags. RequestCallback adds denial to Callback, so a plain Callback hears grants only. The
 * camera and SD-card groups hand out one Permission per scene, and the H5 take-picture scene
 * appears in both.
 */
package com.didi.sdk.business.api;

/**
 * Permission service types: a Permission describes one manifest permission in one scene; its
 * checker class drives the request.
 */
public interface PermissionServiceProvider {

	interface Permission {
		/** The manifest permission. */
		String getString();

		/** Label shown to the user. */
		String getDesc();

		Class<?> getCheckerClz();

		int getScene();

		boolean isCompulsive();

		boolean checkOnPageStarted();

		int getRequestCode();
	}

	interface Callback {
		void onPermissionGranted(Permission permission);
	}

	interface RequestCallback extends Callback {
		void onPermissionDenied(Permission permission);
	}

	interface CameraPermission {
		Permission getOnFaceVerify();

		Permission getOnH5TakePic();

		Permission getOnScanCode();
	}

	interface SdCardPermission {
		Permission getOnH5TakePic();

		Permission getOnScanQrCode();
	}
}
