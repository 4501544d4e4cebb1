/*
 * Chooses which MapVendor to use and reads feature switches, all through static methods with no
 * shared state. selectVendor takes the host application's package name from a Context and walks an
 * ordered chain of package checks. Each check returns a fixed vendor or one chosen by an Apollo
 * toggle; when none returns, the caller's byVersion comes back. The other methods query Apollo
 * toggles directly: one reports the map-type switch, one returns an experiment parameter string,
 * and one reports the tile toggle for the rider package only.
 */
package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

public class VendorSelector {
    /**
     * These are exact application package names compared with equals by selectVendor and
     * isGoogleTileEnabled; DIDIGLOBAL_KEYWORD is instead searched for as a substring.
     */
    private static final String RIDER_PACKAGE         = "com.huaxiaozhu.rider";
    private static final String DRIVER_PACKAGE        = "com.huaxiaozhu.driver";
    private static final String PROVIDER_PACKAGE      = "com.didichuxing.provider";
    private static final String APP99_PAX_PACKAGE     = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE  = "com.app99.driver";
    private static final String GSUI_TW_PACKAGE       = "com.garvidor.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE       = "com.garvidor.didi.gsui.jp";
    private static final String GSUI_HK_PACKAGE       = "com.garvidor.didi.gsui.hk";
    private static final String DEMO_PACKAGE          = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_TW_PACKAGE       = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_JP_PACKAGE       = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_HK_PACKAGE       = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_GLOBAL_PACKAGE   = "com.didichuxing.map.maprouter.demo.global";
    private static final String SHARETRACK_PACKAGE    = "com.didi.sharetrack";
    private static final String DRIVER_GLOBAL_PACKAGE = "com.didiglobal.driver";
    private static final String DRIVER_AU_PACKAGE     = "com.didiglobal.driver.au";
    private static final String DIDIGLOBAL_KEYWORD    = "didiglobal";
    private static final String DIDI_KEYWORD          = "didi";

    // apollo相关
    private static final String NAVI_FEATURE_KEY                = "NAVI_FEATURE";
    private static final String MAP_TYPE_KEY                    = "map_type";
    private static final String MAP_TYPE_TOGGLE                 = "didimap_android_map_type_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE             = "didimap_android_new_map_type_toggle";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE       = "didimap_android_psger_new_maptype_toggle";
    private static final String PASSENGER_MAPTYPE_TOGGLE        = "didimap_android_passenger_maptype_toggle";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE       = "hawaii_show_google_tile_toggle";
    private static final String HWI_NAVI_FEATURE_TOGGLE         = "didimap_android_hwi_navi_feature_toggle";
    private static final String HWI_NAVI_BOBAO_TOGGLE           = "didimap_android_hwi_navi_bobao_toggle";
    private static final String SOFA_DRIVER_MAP_TOGGLE          = "sofa_driver_didi_map";


    private static final String TENCENT_VENDOR = "tencent";

    /**
     * The first matching branch wins, so exact package names are tested before the keyword
     * substring. For example, DRIVER_AU_PACKAGE returns GOOGLE from its own exact check and never
     * reaches the keyword test. byVersion matters only in the rider branch and in the final
     * fallback.
     */
    public static MapVendor selectVendor(MapVendor byVersion, Context context) {

        // packageName stays empty when the context or its application context is null. An empty
        // name equals no constant and indexOf finds no keyword in it, so the method returns
        // byVersion unchanged.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // 乘客端apk
        if (packageName.equals(RIDER_PACKAGE)) {
            // For the rider package only GOOGLE passes through; every other byVersion, such as
            // TENCENT or DMAP_ONLY, becomes DIDI.
            if (byVersion == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }
            if (byVersion == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }


            return MapVendor.DIDI;
        }
        //司机端apk
        if (packageName.equals(DRIVER_PACKAGE)) {

            // The driver package ignores byVersion entirely: this remote toggle alone decides
            // between TENCENT and DIDI.
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).isAllowed()) {
                // driver
                return MapVendor.TENCENT;
            }


            return MapVendor.DIDI;
        }
        if (PROVIDER_PACKAGE.equals(packageName)) {
            // When this toggle is off, the provider package leaves the chain without returning and
            // falls through to the final return of byVersion.
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE).isAllowed()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DRIVER_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL_KEYWORD) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }

        // The method ends here for unlisted packages, for an empty package name, and for the
        // provider package when its toggle is off.
        return byVersion;
    }

    /**
     * 是否开启地图切换开关
     *
     * @return true: 开启     false: 关闭
     */
    public static boolean isMapTypeToggleOn() {
        // Returns the toggle's isAllowed result as is, without checking the package name.
        if (Apollo.getToggle(MAP_TYPE_TOGGLE).isAllowed()) {
            return true;
        }
        return false;
    }

    /**
     * 获取导航feature设置
     *
     * @return 开关关闭时返回 ""
     */
    public static String getNaviFeature() {
        // The parameter is read only when the toggle is allowed. It is cast to String, with the
        // empty string passed as getParam's default.
        Toggle toggleConfig = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        if (toggleConfig.isAllowed()) {
            return (String) toggleConfig.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    /**
     * Returns true only when the app is the rider package and the tile toggle is allowed; a null
     * context or any other package gives false.
     */
    public static boolean isGoogleTileEnabled(Context context) {
        if (context == null) return false;

        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        if (packageName.equals(RIDER_PACKAGE)) {
            // Unlike the other toggle lookups in this class, this call passes a second argument,
            // true, to getToggle.
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).isAllowed();
        }
        return false;
    }

    /**
     * Returns a constant true, with no toggle or context check.
     */
    public static boolean alwaysEnabled() {
        return true;
    }
}
