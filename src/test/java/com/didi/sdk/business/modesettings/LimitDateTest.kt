/*
 * Tests LimitDate, which builds year, month and day picker data from a traffic-control item's
 * choosable dates and its control start and end times. sec gives epoch seconds for 10:00 local
 * time on a date. days walks the years, then each year's months, then each month's days, joining
 * the month and day labels to list every choosable day.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.modesettings.model.FiterOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LimitDateTest {
    private fun sec(y: Int, m: Int, d: Int) =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, 10, 0) }.timeInMillis / 1000

    private fun item() = FiterOrder.TrafficControlItemData().apply {
        chooseDateInfo = FiterOrder.ChooseDateInfo().apply {
            canChooseDate = longArrayOf(sec(2024, 12, 30), sec(2025, 1, 2))
            controlNum = 5
        }
        controlStime = FiterOrder.TimeValue().apply { value = sec(2024, 12, 31) }
        controlEtime = FiterOrder.TimeValue().apply { value = sec(2025, 1, 1) }
    }

    private fun days(d: LimitDate) = d.years.flatMap { y -> d.getMonths(y.data).flatMap { m -> d.getDays(y.data + m.data).map { m.data + it.data } } }

    @Test
    fun buildsPickerDataAndTogglesWindow() {
        val date = LimitDate(item(), LimitDate.State.START)
        assertEquals("开始日期", date.label)
        assertEquals(listOf("2024年", "2025年"), date.years.map { it.data })
        // In START state the days run from the first choosable date, Dec 30, through the last, Jan
        // 2.
        assertEquals(listOf("12月30日", "12月31日", "1月1日", "1月2日"), days(date))
        // getTimestamp answers in milliseconds, so the expected value is the 10:00 seconds times
        // 1000.
        assertEquals(sec(2025, 1, 1) * 1000, date.getTimestamp("1月1日"))

        date.toggleState()
        assertEquals(LimitDate.State.END, date.state)
        assertEquals("结束日期", date.label)
        // In END state the list begins at the control start time, Dec 31.
        assertEquals(listOf("12月31日", "1月1日", "1月2日"), days(date))

        date.toggleState()
        // Back in START, the list now stops at Jan 1, the control end time, unlike the first START
        // list.
        assertEquals(listOf("12月30日", "12月31日", "1月1日"), days(date))
    }

    @Test
    fun itemWithoutRangeBuildsNothing() {
        // An item with no date info yields a null label and no years.
        val date = LimitDate(FiterOrder.TrafficControlItemData(), LimitDate.State.START)
        assertNull(date.label)
        assertTrue(date.years.isEmpty())
    }
}
