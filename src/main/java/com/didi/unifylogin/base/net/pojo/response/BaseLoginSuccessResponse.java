/*
 * An empty base type for successful login answers that declares no fields.
 */
package com.didi.unifylogin.base.net.pojo.response;

public class BaseLoginSuccessResponse {
}
