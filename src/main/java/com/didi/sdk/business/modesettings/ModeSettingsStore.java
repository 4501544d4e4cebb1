/*
 * Keeps listen-mode settings in one preference store behind a singleton, holding the last server
 * response both in memory and as Gson JSON, along with int and string values for order mode, grab
 * flags, display switches and a saved destination. updateResponse is the write path for a
 * response. It first runs reset, which drops the cached JSON and puts the destination fields,
 * assign-grab and order mode back to defaults. If the response has data, saveResponse then stores
 * it and copies its auto-grab flag, receive level, order mode 1 and destination into their own
 * keys. getListenModeResponse lazily reloads the JSON and feeds it back through updateResponse.
 */
package com.didi.sdk.business.modesettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.SpManager;
import com.didi.sdk.business.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.modesettings.model.OtherData;
import com.didi.sdk.business.modesettings.model.RealItems;
import com.didi.sdk.tools.utils.StringUtils;
import com.google.gson.Gson;

public final class ModeSettingsStore {

    private static final String KEY_MODE_SETTING_SP         = "mode_setting_sp";
    public static final String KEY_ORDER_MODE              = "order_mode";
    public static final String KEY_AUTO_GRAB_FLAG          = "auto_grab_flag";
    public static final String KEY_FLAG_SHOW_AUTO_GRAB     = "flag_show_auto_grab";
    public static final String KEY_ORDER_ASSIGN_GRAB       = "order_assign_grab";
    private static final String KEY_RECEIVE_LEVELS_TYPE     = "receiveLevelsType";
    public static final String KEY_ORDER_SHOW_ASSIGN       = "order_show_assign";
    private static final String KEY_ORDER_SET_SHOW_LISTEN_MODE = "order_set_show_listen_mode";
    public static final int DEFAULT_ORDER_MODE             = 3;

    private static final String LOG_TAG                     = "ModeSettingSP -> ";
    private static final String SP_NAME                     = "mode_setting_config";

    // "default_" 前缀的值都是整型，默认值-1
    private static final String KEY_DEFAULT_GRAB_MODE       = "default_grab_mode";
    private static final String KEY_DEFAULT_AUTO_GRAB_FLAG  = "default_auto_grab_flag";

    private static final String KEY_SHOW_LISTEN_DEST        = "show_listen_dest";
    private static final String KEY_LISTEN_DEST_FLAG        = "listen_dest_flag";
    private static final String KEY_SHOW_LISTEN_AIRPORT_STATION = "show_listen_airport_station";
    private static final String KEY_LISTEN_AIRPORT_STATION_FLAG = "listen_airport_station_flag";
    private static final String KEY_DEST_NAME               = "dest_name";
    private static final String KEY_DEST_ADDRESS            = "dest_address";
    private static final String KEY_DEST_LAT                = "dest_lat_d";
    private static final String KEY_DEST_LNG                = "dest_lng_d";

    private static final int DEFAULT_RECEIVE_LEVELS_TYPE    = 268435456;
    private static ModeSettingsStore instance;
    private final SpManager.SpStore preferences;
    /**
     * volatile so the double-checked read in getListenModeResponse sees a response fully written
     * by another thread.
     */
    private volatile ListenModeResponse cachedResponse;
    /**
     * In-memory copy of the destination name, which getDestName prefers over the preference.
     */
    private String destName;

    private ModeSettingsStore() {
        // The store must be set before getListenModeResponse runs, since that call reads the
        // cached JSON from it.
        this.preferences = ModeSettingsHelper.getStore(SP_NAME);
        this.cachedResponse = getListenModeResponse();
    }

    /**
     * The constructor runs while the class lock is held, and its getListenModeResponse takes the
     * same lock again, which Java allows for the same thread.
     */
    public static synchronized ModeSettingsStore getInstance() {
        if (instance == null) {
            instance = new ModeSettingsStore();
        }
        return instance;
    }

    public void updateResponse(ListenModeResponse response) {
        // reset runs even for a null response, so passing null clears the cached JSON and restores
        // the destination, assign-grab and order-mode defaults.
        boolean shouldClearData = response == null || response.data == null;
        reset();
        if (shouldClearData) return;
        saveResponse(response);
    }

    /**
     * 获取听单模式信息
     */
    @Nullable
    public ListenModeResponse getListenModeResponse() {
        // Each call while nothing is cached goes through updateResponse, whose reset overwrites
        // the destination and order mode; a cached JSON then reapplies its own values, and a
        // missing or data-less one leaves the defaults.
        if (cachedResponse == null) {
            synchronized (ModeSettingsStore.class) {
                if (cachedResponse == null) {
                    ListenModeResponse response = loadResponseFromCache();
                    updateResponse(response);
                }
            }
        }
        return cachedResponse;
    }

    /**
     * 读取本地缓存的听单模式信息
     */
    @Nullable
    public ListenModeResponse loadResponseFromCache() {
        String json = preferences.getString(KEY_MODE_SETTING_SP, null);
        // Missing or empty JSON means there is no cached response.
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        ListenModeResponse response = null;
        try {
            response = new Gson().fromJson(json, ListenModeResponse.class);
        } catch (Exception e) {
            ModeSettingsHelper.logException("Failed to parse modesettings cache. ", e);
        }
        return response;
    }

    /**
     * 清除缓存的听单模式信息
     */
    public void clearCache() {
        // Clearing the memory copy makes the next getListenModeResponse reload from the
        // preference, which the next line removes.
        cachedResponse = null;
        preferences.remove(KEY_MODE_SETTING_SP);
    }

    /* ---- 是否显示过一键抢单模块 ---- */

    public void setFlagShowAutoGrab(int isShow) {
        preferences.putInt(KEY_FLAG_SHOW_AUTO_GRAB, isShow);
    }

    public int getFlagShowAutoGrab() {
        return preferences.getInt(KEY_FLAG_SHOW_AUTO_GRAB, -1);
    }

    /* ---- 听单模式 ---- */

    public void setOrderMode(int value) {
        // Out-of-range values are dropped without a write, so the previously stored mode stays.
        if (value > 0 && value < 4) {  // 只接受 1 到 3
            preferences.putInt(KEY_ORDER_MODE, value);
        }
    }

    public int getOrderMode() {
        return preferences.getInt(KEY_ORDER_MODE, DEFAULT_ORDER_MODE);
    }

    public void setOrderAssignGrab(int value) {
        preferences.putInt(KEY_ORDER_ASSIGN_GRAB, value);
    }

    public int getOrderAssignGrab() {
        return preferences.getInt(KEY_ORDER_ASSIGN_GRAB, -1);
    }

    /* ---- 智能听单模式 ---- */

    public void setAutoGrabFlag(int value) {
        preferences.putInt(KEY_AUTO_GRAB_FLAG, value);
    }

    public int getAutoGrabFlag() {
        return preferences.getInt(KEY_AUTO_GRAB_FLAG, 0);
    }

    /* ---- 开关 ---- */

    public void setOrderShowAssign(int isOn) {
        preferences.putInt(KEY_ORDER_SHOW_ASSIGN, isOn);
    }

    public boolean isOrderShowAssign() {
        // True when the stored value is 1, including when nothing was stored; any other value
        // reads as false.
        return (preferences.getInt(KEY_ORDER_SHOW_ASSIGN, 1) == 1);
    }

    public void setOrderSetShowListenMode(int value) {
        preferences.putInt(KEY_ORDER_SET_SHOW_LISTEN_MODE, value);
    }

    public int getOrderSetShowListenMode() {
        return preferences.getInt(KEY_ORDER_SET_SHOW_LISTEN_MODE, 0);
    }

    /* ---- 默认值 ---- */

    public int getDefaultGrabMode() {
        return preferences.getInt(KEY_DEFAULT_GRAB_MODE, -1);
    }

    public void setDefaultGrabMode(int value) {
        preferences.putInt(KEY_DEFAULT_GRAB_MODE, value);
    }

    public int getDefaultAutoGrabFlag() {
        return preferences.getInt(KEY_DEFAULT_AUTO_GRAB_FLAG, -1);
    }

    public void setDefaultAutoGrabFlag(int value) {
        preferences.putInt(KEY_DEFAULT_AUTO_GRAB_FLAG, value);
    }

    /* ---- 常听地点 ---- */

    public void setShowListenDest(int isOn) {
        preferences.putInt(KEY_SHOW_LISTEN_DEST, isOn);
    }

    public int getShowListenDest() {
        return preferences.getInt(KEY_SHOW_LISTEN_DEST, -1);
    }

    /**
     * 常听地点开关状态
     */
    public void setListenDestFlag(int value) {
        preferences.putInt(KEY_LISTEN_DEST_FLAG, value);
    }

    public void setShowListenAirportStation(int isOn) {
        preferences.putInt(KEY_SHOW_LISTEN_AIRPORT_STATION, isOn);
    }

    public int getShowListenAirportStation() {
        return preferences.getInt(KEY_SHOW_LISTEN_AIRPORT_STATION, -1);
    }

    public void setListenAirportStationFlag(int isOn) {
        preferences.putInt(KEY_LISTEN_AIRPORT_STATION_FLAG, isOn);
    }

    public int getListenAirportStationFlag() {
        // Reads 1 when never written, unlike the -1 of the other show flags.
        return preferences.getInt(KEY_LISTEN_AIRPORT_STATION_FLAG, 1);
    }

    /* ---- 其他值 ---- */

    public void setReceiveLevelsType(int value) {
        preferences.putInt(KEY_RECEIVE_LEVELS_TYPE, value);
    }

    public int getReceiveLevelsType() {
        return preferences.getInt(KEY_RECEIVE_LEVELS_TYPE, DEFAULT_RECEIVE_LEVELS_TYPE);
    }

    /* ---- 目的地信息 ---- */

    public void setDestName(String value) {
        // The memory copy is updated as well, so getDestName sees the new value at once; after
        // reset passes null, getDestName falls back to the preference.
        destName = value;
        preferences.putString(KEY_DEST_NAME, value);
    }

    public void setDestAddress(String address) {
        preferences.putString(KEY_DEST_ADDRESS, address);
    }

    public void setDestLat(double destLat) {
        // Stored as text through Double.toString; getDestLat parses it back with parseCoordinate.
        preferences.putString(KEY_DEST_LAT, Double.toString(destLat));
    }

    public void setDestLng(double destLng) {
        preferences.putString(KEY_DEST_LNG, Double.toString(destLng));
    }

    public String getDestName() {
        if (destName != null)
            return destName;
        return preferences.getString(KEY_DEST_NAME, "");
    }

    public String getDestAddress() {
        return preferences.getString(KEY_DEST_ADDRESS, "");
    }

    public double getDestLng() {
        return parseCoordinate(preferences.getString(KEY_DEST_LNG, "0"));
    }

    public double getDestLat() {
        // A missing value reads as "0", giving 0.0.
        return parseCoordinate(preferences.getString(KEY_DEST_LAT, "0"));
    }

    public void reset() {
        // clearCache runs first, so a reset store has neither the in-memory response nor its JSON.
        clearCache();
        setDestName(null);
        setDestAddress(null);
        setDestLat(0);
        setDestLng(0);
        setOrderAssignGrab(-1);
        // DEFAULT_ORDER_MODE passes setOrderMode's range check, so this write takes effect.
        setOrderMode(DEFAULT_ORDER_MODE);
    }

    private void saveResponse(@NonNull ListenModeResponse response) {
        // Set before serializing, so the in-memory response is kept even if writing the JSON fails
        // and only the log records that failure.
        cachedResponse = response; // 保存听单模式信息
        try{
            String json = new Gson().toJson(response);
            preferences.putString(KEY_MODE_SETTING_SP, json);
        } catch (Exception e) {
            ModeSettingsHelper.logException(LOG_TAG + "Failed to save mode settings json.", e);
        }

        // Only updateResponse calls this, and it has checked that data is non-null.
        ListenModeResponse.ListenModeData listenModeData = response.data;

        // 自动抢单
        OtherData otherData = listenModeData.otherData;
        // Without otherData, the auto-grab flag and receive level keep their earlier values, since
        // reset does not touch them.
        if (otherData != null) {
            setAutoGrabFlag(otherData.autoGrabFlag);
            setReceiveLevelsType(otherData.receiveLevelType);
        }

        // 订单模式设为 1
        setOrderMode(1);

        // 保存常听地点
        RealItems.Address address = findDestAddress(listenModeData);
        // Without an address, the destination keeps the null name and address and the 0
        // coordinates that reset just wrote.
        if (address != null) {
            setDestName(address.destName);
            setDestAddress(address.destAddress);
            // The response carries coordinates as text; unparsable ones become 0.
            setDestLat(parseCoordinate(address.destLat));
            setDestLng(parseCoordinate(address.destLng));
        }
    }

    /**
     * 保存辅助函数
     * @return 目的地信息，可能为 null
     */
    private RealItems.Address findDestAddress(@NonNull ListenModeResponse.ListenModeData data) {
        // Walks realOrder, items, realDest, destSetBoxData and addrInfo in turn, returning null at
        // the first missing link.
        RealItems.Address addr = null;
        if (data.realOrder == null) return addr;
        if (data.realOrder.items == null) return addr;
        if (data.realOrder.items.realDest == null) return addr;
        if (data.realOrder.items.realDest.destSetBoxData == null) return addr;
        if (data.realOrder.items.realDest.destSetBoxData.addrInfo == null) return addr;
        addr = data.realOrder.items.realDest.destSetBoxData.addrInfo.value;
        return addr;
    }

    /**
     * Any failure, including a null string, yields 0; for example "abc" gives 0 and "39.9" gives
     * 39.9.
     */
    private double parseCoordinate(String coordString) {
        try {
            return Double.parseDouble(coordString);
        } catch (Exception e) {
            return 0;
        }
    }
}
