/*
 * Checks three small model pieces. OrderSelectorSortType.resolve turns parsed JSON into a picker
 * item tagged with the given index. OrderSelectorCheatModel copies a BroadOrderCheatModel.
 * OrderSelectorConstants reads its texts from string resources.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrderSelectorModelTest {
    @Test
    fun sortTypeCheatModelAndTexts() {
        val sort = Gson().fromJson("""{"type":2,"name":"距离最近"}""", OrderSelectorSortType::class.java).resolve(1)
        assertEquals("距离最近", sort.data)
        assertEquals(2, sort.value)
        assertEquals(1, sort.index)

        val source = BroadOrderCheatModel().apply { type = 1; data = "touch" }
        val model = OrderSelectorCheatModel(source)
        assertEquals("touch", model.data)
        // A source type of 1 becomes 3 in the copy, and the source keeps its 1.
        assertEquals(3, model.type)
        assertEquals(1, source.type)

        val app = RuntimeEnvironment.getApplication()
        // ContextProviderService is given the application here, before the constants below are
        // read.
        ContextProviderService.getInstance().setApp(app)
        assertEquals(app.getString(R.string.auto_refresh_desc), OrderSelectorConstants.AUTO_REFRESH_DESC)
        assertEquals(app.getString(R.string.order_selector_close_notice_desc), OrderSelectorConstants.CLOSE_ALERT_DESC)
    }
}
