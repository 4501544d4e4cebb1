/*
 * Looks up string resources through the context that ContextProviderService provides.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

object PermissionResources {
    fun getString(resId: Int): String = ContextProviderService.getInstance().context.getString(resId)
}
