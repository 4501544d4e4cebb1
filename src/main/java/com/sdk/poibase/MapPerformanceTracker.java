/*
 * Collects first-occurrence timing, location and code values for map startup in one shared map and
 * sends them as a single analytics event named map_element_show_time. Callers get the singleton
 * through getInstance and call record methods as milestones happen, and each method stores only
 * while its guard key is unset. recordAnnotationUpdate calls reportEvent, which fills missing
 * milestone times with -1 and sends the map once through Omega. clear() empties the map and
 * re-arms the send so a new round can be recorded.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerformanceTracker {
    /**
     * Apart from app_launch_type (recordAppLaunch) and pinResultLat1 (recordPinResult1), no method
     * of this class names the keys in this group except reportEvent for
     * internalMapInitializedTime, so they reach the map only through recordTimestamp.
     */
    public static final String app_launch_type = "app_launch_type";
    public static final String locStartTime = "loc_start_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String locationPoiRequestTime = "locationpoi_request_time";

    /**
     * Keys written by the dedicated record methods below; every *_time key here except
     * app_launch_time and locationpoi_response_time also gets -1 from reportEvent when unset.
     */
    public static final String app_launch_time = "app_launch_time";
    public static final String map_create_time = "map_create_time";
    public static final String map_initialize_time = "map_initialize_time";
    public static final String loc_first_show_lng = "loc_first_show_lng";
    public static final String loc_first_show_lat = "loc_first_show_lat";
    public static final String loc_first_show_time = "loc_first_show_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pin_request_lat = "pin_request_lat";
    public static final String pin_request_time = "pin_request_time";
    public static final String pin_response_lng = "pin_response_lng";
    public static final String pin_response_lat = "pin_response_lat";
    public static final String pin_response_state = "pin_response_state";
    public static final String pin_response_time = "pin_response_time";
    public static final String pin_result_lng1 = "pin_result_lng1";
    public static final String pin_result_lat2 = "pin_result_lat2";
    public static final String pin_result_lng2 = "pin_result_lng2";
    public static final String pin_result_lat3 = "pin_result_lat3";
    public static final String pin_result_lng3 = "pin_result_lng3";
    public static final String annotation_update_lng = "annotation_update_lng";
    public static final String annotation_update_lat = "annotation_update_lat";
    public static final String annotation_update_time = "annotation_update_time";
    public static final String productid = "productid";
    public static final String add_productid_time = "add_productid_time";
    public static final String loc_first_err_code = "loc_first_err_code";
    public static final String loc_first_err_time = "loc_first_err_time";
    public static final String locationpoi_response_code = "locationpoi_response_code";
    public static final String locationpoi_response_time = "locationpoi_response_time";

    /**
     * mapShowTime and mapVendor are written by recordMapShow and recordMapVendor; no other method
     * of this class names the rest of this group.
     */
    public static final String splashStartTime = "splash_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String mapShowTime = "map_show_time";
    public static final String hot = "hot";
    public static final String cold = "cold";
    public static final String mapVendor = "map_vendor";

    /**
     * Set by reportEvent after the first send and reset only by clear(), so at most one event is
     * sent between clears.
     */
    private boolean eventSent = false;
    /**
     * Mixed value types: Long times, Double coordinates, Integer codes and vendor, the launch type
     * String, and Integer -1 placeholders.
     */
    private Map<String, Object> timestamps;

    private static MapPerformanceTracker instance;

    private MapPerformanceTracker() {
        timestamps = new HashMap<>();
    }

    /**
     * Lazily creates the single instance under the class lock so concurrent first calls share one
     * object; the record methods then lock on that instance, so their check-then-put steps do not
     * interleave.
     */
    public static synchronized MapPerformanceTracker getInstance() {
        if (instance == null) {
            instance = new MapPerformanceTracker();
        }
        return instance;
    }

    /**
     * Logs every call but stores only the first time per key: calls at 1000 and then 1500 for the
     * same key leave 1000 until clear().
     */
    public synchronized void recordTimestamp(String key) {
        long time = System.currentTimeMillis();
        FormatLogger.log("Track", "%s=%s", key, time);
        if (!timestamps.containsKey(key)) {
            timestamps.put(key, time);
        }
    }

    public synchronized void ensureInitialized() {
        if (timestamps == null) {
            return;
        }
    }

    /**
     * Stores the type and current time together on the first call. A null type leaves the guard
     * open, so a later call replaces both values.
     */
    public synchronized void recordAppLaunch(String type) {
        if (timestamps.get(app_launch_type) == null) {
            timestamps.put(app_launch_type, type);
            timestamps.put(app_launch_time, System.currentTimeMillis());
        }
    }

    /**
     * Like the other record methods, this writes only if the key is unset; once reportEvent has
     * put -1 here, later calls keep the -1 until clear().
     */
    public synchronized void recordMapCreate() {
        if (timestamps.get(map_create_time) == null) {
            timestamps.put(map_create_time, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (timestamps.get(map_initialize_time) == null) {
            timestamps.put(map_initialize_time, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * vendor is boxed to Integer before storing.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (timestamps.get(mapVendor) == null) {
            timestamps.put(mapVendor, vendor);
        }
    }

    /**
     * Guarded on the lng key only; lat and time are written in the same step, so the three stay a
     * matching set.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (timestamps.get(loc_first_show_lng) == null) {
            timestamps.put(loc_first_show_lng, lng);
            timestamps.put(loc_first_show_lat, lat);
            timestamps.put(loc_first_show_time, System.currentTimeMillis());
        }
    }

    /**
     * Stores the caller's time rather than the current clock, as recordPinResponse and
     * recordAnnotationUpdate also do.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (timestamps.get(pinRequestLng) == null) {
            timestamps.put(pinRequestLng, lng);
            timestamps.put(pin_request_lat, lat);
            timestamps.put(pin_request_time, time);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (timestamps.get(pin_response_lng) == null) {
            timestamps.put(pin_response_lng, lng);
            timestamps.put(pin_response_lat, lat);
            timestamps.put(pin_response_state, state);
            timestamps.put(pin_response_time, time);
        }
    }

    /**
     * The three pin result slots are independent and each guarded on its own lat key, so a second
     * recordPinResult1 call is ignored rather than moving on to slot 2.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (timestamps.get(pinResultLat1) == null) {
            timestamps.put(pinResultLat1, lat);
            timestamps.put(pin_result_lng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timestamps.get(pin_result_lat2) == null) {
            timestamps.put(pin_result_lat2, lat);
            timestamps.put(pin_result_lng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timestamps.get(pin_result_lat3) == null) {
            timestamps.put(pin_result_lat3, lat);
            timestamps.put(pin_result_lng3, lng);
        }
    }

    /**
     * Stores only the first update but calls reportEvent on every call; since eventSent blocks
     * resends, only the first call actually sends.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (timestamps.get(annotation_update_lng) == null) {
            timestamps.put(annotation_update_lng, lng);
            timestamps.put(annotation_update_lat, lat);
            timestamps.put(annotation_update_time, time);
        }
        reportEvent();
    }

    public synchronized void recordProductId(int productId) {
        if (timestamps.get(productid) == null) {
            timestamps.put(productid, productId);
            timestamps.put(add_productid_time, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstError(int code) {
        if (timestamps.get(loc_first_err_code) == null) {
            timestamps.put(loc_first_err_code, code);
            timestamps.put(loc_first_err_time, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (timestamps.get(locationpoi_response_code) == null) {
            timestamps.put(locationpoi_response_code, code);
            timestamps.put(locationpoi_response_time, System.currentTimeMillis());
        }
    }

    /**
     * Resets both the map and eventSent, letting every record method store again and reportEvent
     * send one more event.
     */
    public synchronized void clear() {
        timestamps.clear();
        eventSent = false;
    }

    // Fills unrecorded timings with -1 and sends the event once until clear() is called.
    public synchronized void reportEvent() {
        // Example: with only map_create_time=1000 recorded, the map sent holds 1000 for it and
        // Integer -1 for the other nine keys filled below; keys neither recorded nor filled, such
        // as app_launch_time, are simply absent.
        if (timestamps.get(map_create_time) == null) {
            timestamps.put(map_create_time, -1);
        }
        if (timestamps.get(map_initialize_time) == null) {
            timestamps.put(map_initialize_time, -1);
        }
        if (timestamps.get(loc_first_show_time) == null) {
            timestamps.put(loc_first_show_time, -1);
        }
        if (timestamps.get(mapShowTime) == null) {
            timestamps.put(mapShowTime, -1);
        }
        if (timestamps.get(pin_request_time) == null) {
            timestamps.put(pin_request_time, -1);
        }
        if (timestamps.get(pin_response_time) == null) {
            timestamps.put(pin_response_time, -1);
        }
        if (timestamps.get(annotation_update_time) == null) {
            timestamps.put(annotation_update_time, -1);
        }
        if (timestamps.get(add_productid_time) == null) {
            timestamps.put(add_productid_time, -1);
        }
        if (timestamps.get(loc_first_err_time) == null) {
            timestamps.put(loc_first_err_time, -1);
        }
        if (timestamps.get(internalMapInitializedTime) == null) {
            timestamps.put(internalMapInitializedTime, -1);
        }

        // The filling above runs on every call, even after the send, but it only touches keys that
        // are still unset.
        if (!eventSent) {
            Event event =
                    Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            eventSent = true;
        }
    }
}
