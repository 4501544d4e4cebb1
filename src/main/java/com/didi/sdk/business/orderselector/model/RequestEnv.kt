/*
 * Immutable, non-null pair of a request scene and an operation type.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.orderselector.constants.OperationType
import com.didi.sdk.business.orderselector.constants.RequestScene

class RequestEnv(val requestScene: RequestScene, val operationType: OperationType) {

}
