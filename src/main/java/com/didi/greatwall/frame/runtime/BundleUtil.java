/*
 * Stores a value of any type in a Bundle under a key, choosing the typed put method that matches
 * the value's runtime type.
 */
package com.didi.greatwall.frame.runtime;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleUtil {

    /**
     * The order of checks matters: String, ArrayList, Integer, Boolean and Float are all
     * Serializable, so they must be matched before the Serializable branch. A value that is both
     * Serializable and Parcelable is stored as Serializable. Anything else, including null, is
     * stored as String.valueOf text, so null becomes the string "null".
     */
    public static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof ArrayList) {
            bundle.putStringArrayList(key, (ArrayList<String>) value);
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, Integer.parseInt(value.toString()));
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, Boolean.parseBoolean(value.toString()));
        } else if (value instanceof Float) {
            bundle.putFloat(key, Float.parseFloat(value.toString()));
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            bundle.putString(key, String.valueOf(value));
        }
    }

}
