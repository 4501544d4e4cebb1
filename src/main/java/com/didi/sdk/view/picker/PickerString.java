/*
 * Wraps one picker text; equality and hash follow the text alone, so it works as a map key and in
 * contains checks.
 */
package com.didi.sdk.view.picker;

import java.io.Serializable;
import java.util.Objects;

/**
 * A picker item shown by its text; items of one class with the same text are equal.
 */
public class PickerString implements Serializable {
    private String mData;

    public PickerString(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }

    @Override
    public boolean equals(Object o) {
        // The classes must match exactly, so a subclass with the same text is not equal. Two null
        // texts are equal, and null hashes to 0.
        return o != null && o.getClass() == getClass() && Objects.equals(mData, ((PickerString) o).mData);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mData);
    }
}
