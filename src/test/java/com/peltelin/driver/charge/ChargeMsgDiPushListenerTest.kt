/*
 * Pushes OrderRealtimeFeeReqV2 messages as bytes through PushChannel. The test expects the charge
 * code to keep each message's plutus_data in FeeDataManager under the order id and to send a
 * FeeInfo to every ChargeFeeDispatcher listener. The listener is added before each test and
 * removed after it, so got holds only the dispatches of the current test.
 */
package com.peltelin.driver.charge

import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.peltelin.driver.orderflow.ordercontrol.fee.data.FeeDataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushchannel.PushChannel

@RunWith(RobolectricTestRunner::class)
class ChargeMsgDiPushListenerTest {
    private val got = mutableListOf<FeeInfo>()
    private val listener: (FeeInfo) -> Unit = { got += it }

    @Before
    fun listen() = ChargeFeeDispatcher.addListener(listener)

    @After
    fun unlisten() = ChargeFeeDispatcher.removeListener(listener)

    /**
     * plutus_data is "raw-" followed by the order id, so each stored value shows which push
     * produced it.
     */
    private fun push(oid: String?, total: String?) = PushChannel.push(
        OrderRealtimeFeeReqV2.Builder().oid(oid).timestamp(1700000000).plutus_data("raw-$oid")
            .total_fee(total).build().toByteArray()
    )

    @Test
    fun pushedFeeIsKeptAndDispatched() {
        push("o1", "12.5")
        assertEquals("raw-o1", FeeDataManager.getInstance().getFeeData("o1"))
        assertEquals(1, got.size)
        assertEquals("o1", got[0].orderId)
        assertEquals(1700000000, got[0].timestamp)
        assertEquals("12.5", got[0].totalFeeText)
        assertEquals(12.5, got[0].totalFee, 0.0)
    }

    @Test
    fun badPushesAreDroppedOrNotDispatched() {
        // A null oid drops the push entirely, so nothing is stored under "null" even though its
        // plutus_data is "raw-null". A null total is dispatched as text "0" and value 0.0. A total
        // of "abc" is stored but not dispatched. The two-byte payload gives nothing.
        push(null, "3")
        push("o2", null)
        push("o3", "abc")
        PushChannel.push(byteArrayOf(0x0a, 0x05))
        assertEquals(listOf("o2"), got.map { it.orderId })
        assertEquals("0", got[0].totalFeeText)
        assertEquals(0.0, got[0].totalFee, 0.0)
        assertEquals("raw-o3", FeeDataManager.getInstance().getFeeData("o3"))
        assertTrue(FeeDataManager.getInstance().getFeeData("null") == null)
    }
}
