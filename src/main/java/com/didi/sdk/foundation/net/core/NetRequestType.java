/*
 * The constant's name is sent as the HTTP verb; POST carries the params as a form body.
 */
package com.didi.sdk.foundation.net.core;

public enum NetRequestType {
    GET, POST
}
