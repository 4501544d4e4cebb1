/*
 * An enum with no constants, so values() is empty and no value of it exists.
 */
package com.didi.sdk.business.orderselector.constants

enum class RequestScene
