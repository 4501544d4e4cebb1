/*
 * Robolectric tests of how VendorSelector chooses by package name and by toggles read from a JSON
 * file. Each test builds contexts that only report a package name. toggles writes the file and
 * points the apollo.toggle.file property at it. The @After step clears that property, so the
 * second test sees every toggle off in whichever order the tests run.
 */
package com.didi.common.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VendorSelectorTest {
    private static final String DRIVER = "com.huaxiaozhu.driver";
    private static final String RIDER = "com.huaxiaozhu.rider";

    private static Context app(String pkg) {
        // ContextWrapper over a null base: only the two overrides work, and any other call reaches
        // the null base and throws.
        return new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                // Returns itself, so code that goes through the application context still sees
                // this package name.
                return this;
            }

            @Override
            public String getPackageName() {
                return pkg;
            }
        };
    }

    private static void toggles(String json) throws IOException {
        File file = File.createTempFile("apollo", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("apollo.toggle.file", file.getPath());
    }

    @After
    public void dropToggles() {
        System.clearProperty("apollo.toggle.file");
    }

    @Test
    public void vendorAndFeatureFollowPackageAndToggles() throws IOException {
        toggles("{\"didimap_android_new_map_type_toggle\":{\"allow\":true},"
                + "\"hawaii_show_google_tile_toggle\":{\"allow\":true},"
                + "\"didimap_android_hwi_navi_feature_toggle\":{\"allow\":true,\"params\":{\"NAVI_FEATURE\":\"lane\"}}}");
        // With the toggles on, the DRIVER package does not get the vendor it asked for.
        assertEquals(MapVendor.TENCENT, VendorSelector.selectVendor(MapVendor.GOOGLE, app(DRIVER)));
        assertEquals(MapVendor.GOOGLE, VendorSelector.selectVendor(MapVendor.DIDI, app("com.didiglobal.driver.br")));
        // A DMAP_ONLY request from the real Robolectric application stays as asked.
        assertEquals(MapVendor.DMAP_ONLY,
                VendorSelector.selectVendor(MapVendor.DMAP_ONLY, RuntimeEnvironment.getApplication()));
        assertEquals("lane", VendorSelector.getNaviFeature());
        // Expected false even though the file allows the map-type toggle.
        assertFalse(VendorSelector.isMapTypeToggleOn());
        // Same toggle, different answers: the tile is enabled for RIDER and not for DRIVER.
        assertTrue(VendorSelector.isGoogleTileEnabled(app(RIDER)));
        assertFalse(VendorSelector.isGoogleTileEnabled(app(DRIVER)));
    }

    @Test
    public void withoutTogglesEveryToggleIsOff() {
        // With no toggles, DRIVER's request is still swapped, but to a different vendor than in
        // the test with toggles.
        assertEquals(MapVendor.DIDI, VendorSelector.selectVendor(MapVendor.GOOGLE, app(DRIVER)));
        assertEquals(MapVendor.TENCENT, VendorSelector.selectVendor(MapVendor.TENCENT, app("com.didichuxing.provider")));
        // RIDER's DMAP_ONLY request is swapped, while its next request is kept.
        assertEquals(MapVendor.DIDI, VendorSelector.selectVendor(MapVendor.DMAP_ONLY, app(RIDER)));
        assertEquals(MapVendor.GOOGLE, VendorSelector.selectVendor(MapVendor.GOOGLE, app(RIDER)));
        assertEquals("", VendorSelector.getNaviFeature());
    }
}
