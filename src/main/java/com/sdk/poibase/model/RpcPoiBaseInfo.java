/*
 * Declares a public type with no fields or methods.
 */
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
}
