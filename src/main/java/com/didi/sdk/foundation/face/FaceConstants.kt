/*
 * Exposes the default theme constant, fixed to FaceVerifyHelper.THEME_DI.
 */
package com.didi.sdk.foundation.face

class FaceConstants {
    companion object {
        const val DEFAULT_THEME = FaceVerifyHelper.THEME_DI
    }
}
