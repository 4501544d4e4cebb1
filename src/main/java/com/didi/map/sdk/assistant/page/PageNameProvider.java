/*
 * Single-method interface that exposes a page's name string.
 */
package com.didi.map.sdk.assistant.page;

public interface PageNameProvider {
    String getPageName();
}
