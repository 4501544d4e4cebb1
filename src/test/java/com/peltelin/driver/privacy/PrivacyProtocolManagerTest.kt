package com.peltelin.driver.privacy

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PrivacyProtocolManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun opensOnlyOpenbrowseLinks() {
        val handler = PrivacyProtocolManager.webHandler
        assertTrue(handler.handleUrlLoading(app, "openbrowse://open?uri=https%3A%2F%2Fexample.com%2Fp"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/p", intent.dataString)
        assertTrue(ShadowLog.getLogs().any { "jumpUrl = https://example.com/p" in it.msg })

        assertFalse(handler.handleUrlLoading(app, "https://example.com/p"))
        // A uri that decodes to a single space is refused.
        assertFalse(handler.handleUrlLoading(app, "openbrowse://open?uri=%20"))
        assertFalse(handler.handleUrlLoading(app, null as String?))
        // nextStartedActivity takes the activity off Robolectric's queue, so null here shows that
        // the three refused calls started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
