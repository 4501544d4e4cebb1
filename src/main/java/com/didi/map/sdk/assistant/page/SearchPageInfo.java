/*
 * Read-only accessors for a search page's title, subtitle and city name.
 */
package com.didi.map.sdk.assistant.page;

public interface SearchPageInfo {
    String getTitle();

    String getSubtitle();

    String getCityName();

}
