package com.didi.sdk.foundation.permission.model

/** READ_PHONE_STATE checker: the caller hears the system's answer as is. */
class PhoneInfoPermission : AbsPermission()
