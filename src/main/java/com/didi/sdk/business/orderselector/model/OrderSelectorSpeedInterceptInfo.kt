/*
 * A class with no fields or methods; an instance carries no data beyond its type.
 */
package com.didi.sdk.business.orderselector.model

class OrderSelectorSpeedInterceptInfo
