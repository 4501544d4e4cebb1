/*
 * Checks how LocationReportApollos.getMaxLocAgeInSeconds reads loc_age_v2 from the
 * hhdriver_location_report_validate toggle. Each test supplies the toggle as a temp JSON file
 * named by the apollo.toggle.file property.
 */
package com.peltelin.driver.upload;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LocationReportApollosTest {
    private int ageWith(String toggles) throws Exception {
        File file = File.createTempFile("toggles", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), toggles.getBytes("UTF-8"));
        System.setProperty("apollo.toggle.file", file.getPath());
        return LocationReportApollos.getMaxLocAgeInSeconds();
    }

    @After
    public void tearDown() {
        // Clearing the property leaves later tests with no toggle file.
        System.clearProperty("apollo.toggle.file");
    }

    @Test
    public void readsAgeFromAllowedToggle() throws Exception {
        assertEquals(90, ageWith("{\"hhdriver_location_report_validate\": {\"allow\": true, \"params\": {\"loc_age_v2\": 90}}}"));
    }

    @Test
    public void fallsBackToMaxValue() throws Exception {
        // An off toggle gives Integer.MAX_VALUE even though it carries a loc_age_v2 of 90, and so
        // does an allowed toggle without params.
        assertEquals(Integer.MAX_VALUE, ageWith("{\"hhdriver_location_report_validate\": {\"allow\": false, \"params\": {\"loc_age_v2\": 90}}}"));
        assertEquals(Integer.MAX_VALUE, ageWith("{\"hhdriver_location_report_validate\": {\"allow\": true}}"));
    }
}
