package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

/**
 * Max permission deny duration from the `AudioRecordConfig`, 180000 ms when the config
 * is missing or its value is not positive.
 */
fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration(): Long =
    with(this?.grantPermissionTimeoutMillis?.toLong()) { if (this == null || this <= 0L) 180000L else this }
