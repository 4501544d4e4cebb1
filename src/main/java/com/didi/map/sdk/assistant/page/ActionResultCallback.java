/*
 * Single-method callback that receives an ActionResult.
 */
package com.didi.map.sdk.assistant.page;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionResultCallback {

    void onResult(ActionResult result);

}
