/*
 * Declares a public type with no fields or methods.
 */
package com.sdk.poibase;

public class PoiRequestManager {
}
