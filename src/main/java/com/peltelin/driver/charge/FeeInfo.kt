/*
 * Mutable fee record; unset text fields are null and the numbers are zero.
 */
package com.peltelin.driver.charge

/**
 * 实时计费信息
 */
class FeeInfo {
    var orderId: String? = null
    var timestamp: Int = 0
    var totalFeeText: String? = null
    var totalFee: Double = 0.0
}
