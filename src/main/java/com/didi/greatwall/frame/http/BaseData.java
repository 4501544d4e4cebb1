/*
 * Mutable public code and message; subclasses add fields, and nothing validates them.
 */
package com.didi.greatwall.frame.http;

/**
 * Business part of a greatwall answer; code 0 is success.
 */
public class BaseData {
    public int code;
    public String message;
}
