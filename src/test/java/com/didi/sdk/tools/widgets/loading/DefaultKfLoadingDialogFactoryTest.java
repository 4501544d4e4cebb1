/*
 * Shows one dialog made with the flag true and one with it false on a fully set-up activity. It
 * then checks that only the first dialog's window carries FLAG_DIM_BEHIND.
 */
package com.didi.sdk.tools.widgets.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultKfLoadingDialogFactoryTest {
    @Test
    public void buildsDimmedOrUndimmedDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultKfLoadingDialogFactory factory = new DefaultKfLoadingDialogFactory();

        KfLoadingDialog dimmed = factory.create(activity, true);
        KfLoadingDialog plain = factory.create(activity, false);
        // Both dialogs are shown so that the window attributes read below belong to displayed
        // dialogs.
        dimmed.show();
        plain.show();

        assertTrue(dimmed.isShowing());
        int dim = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Masking with the flag isolates that one bit: it must be set on the dimmed dialog and
        // clear on the plain one.
        assertEquals(dim, dimmed.getWindow().getAttributes().flags & dim);
        assertEquals(0, plain.getWindow().getAttributes().flags & dim);
    }
}
