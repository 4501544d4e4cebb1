/*
 * Two-way outcome: onSuccess gets an HttpResultBase, and onFailure gets the IOException.
 */
package com.sdk.poibase.model;

import java.io.IOException;

public interface ResultCallback {
    void onSuccess(HttpResultBase result);

    void onFailure(IOException e);
}
