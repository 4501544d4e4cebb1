/*
 * Handles realtime order fee pushes: the order id is checked first, the raw pass-through fee data
 * goes to FeeDataManager, and then a FeeInfo with the timestamp and numeric total is passed to
 * ChargeFeeDispatcher. A push with no order id is dropped before anything is forwarded, and any
 * exception is logged and swallowed, so a failing push never reaches the dispatcher.
 */
package com.peltelin.driver.charge

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.service.annotation.ServiceProvider
import com.peltelin.driver.orderflow.ordercontrol.fee.data.FeeDataManager
import com.didi.sdk.tools.utils.StringUtils
import com.squareup.wire.Wire

/**
 * 司机端实时计费推送处理类
 */
@ServiceProvider(DiPushListener::class)
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {
    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val feeInfo = FeeInfo()
        try {

            // 订单ID
            feeInfo.orderId = Wire.get(msg.oid, "")

            // Stopping here means neither FeeDataManager nor the dispatcher sees a push without an
            // order id.
            if (StringUtils.isEmpty(feeInfo.orderId)) {
                return
            }

            // 时间戳
            feeInfo.timestamp = Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP) //本地保存的时间戳

            // 透传计费数据
            val originPushStr = Wire.get(msg.plutus_data, "")
            // The raw data is handed over before the total is parsed, so a bad total below still
            // leaves this call done.
            FeeDataManager
                .getInstance()
                .handleFeeData(feeInfo.orderId, originPushStr)

            // 总价
            var tottal = Wire.get(msg.total_fee, "")
            // An empty total becomes "0", so the dispatcher receives 0.0 instead of a parse
            // failure.
            if (StringUtils.isEmpty(tottal)) {
                tottal = "0"
            }
            feeInfo.totalFeeText = tottal

            LogService.getInstance()
                .info("ChargeMsgDiPushListener ->  getFee >>tottal= " +
                        "${feeInfo.totalFeeText} , OrderID=  ${feeInfo.orderId}")
            // A non-numeric total such as "12,5" throws here; the catch below then skips dispatch,
            // even though the text was already logged.
            feeInfo.totalFee = tottal.toDouble()
            ChargeFeeDispatcher.dispatch(feeInfo)
        } catch (e: Exception) {
            LogService.getInstance()
                .error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }

}
