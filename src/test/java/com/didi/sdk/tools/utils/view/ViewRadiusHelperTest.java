/*
 * Checks that ViewRadiusHelper.setRadius turns on outline clipping and installs a provider whose
 * outline is a rounded rectangle over the view's laid-out bounds, using the given radius.
 */
package com.didi.sdk.tools.utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewRadiusHelperTest {
    @Test
    public void clipsToRoundedOutline() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Laying out first gives the view the 100×50 bounds that the outline provider reads, and
        // the expected rect comes from these.
        view.layout(0, 0, 100, 50);
        ViewRadiusHelper.setRadius(view, 12f);

        assertTrue(view.getClipToOutline());
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        // getRect returns true only for a rectangular or rounded-rectangular outline, so this also
        // confirms the outline's shape.
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 50), rect);
        assertEquals(12f, outline.getRadius(), 0f);
    }
}
