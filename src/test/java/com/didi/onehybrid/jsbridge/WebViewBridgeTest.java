/*
 * Tests the JavaScript bridge. MethodRegistry maps every name listed in a @JsMethod annotation to
 * its Java method. The callback classes turn results into javascript: URLs that are loaded into
 * the WebView. Loads are posted to the main looper, so each check idles it before reading the last
 * loaded URL from the shadow WebView, and the bridge's runtime info keeps a record of each
 * callback sent.
 */
package com.didi.onehybrid.jsbridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {
    public static class Target {
        @JsMethod(names = {"getCity", "city"})
        public String getCity() { return "x"; }

        /**
         * This method has no annotation, so the registry must not export it under any name.
         */
        public void hidden() { }
    }

    @Test
    public void registryFindsMethodsByEveryExportedName() throws Exception {
        MethodRegistry registry = new MethodRegistry("geo", Target.class);
        assertEquals(Target.class.getMethod("getCity"), registry.findMethod("city"));
        assertEquals(Target.class.getMethod("getCity"), registry.findMethod("getCity"));
        assertNull(registry.findMethod("hidden"));
        // Both names point to one method, so the count is of exported names, not of methods.
        assertEquals(2, registry.getMethodNames().length());
    }

    @Test
    public void callbacksReachThePageAndAreRecorded() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewBridge bridge = new WebViewBridge(webView);

        // The quote inside the first argument must come out escaped in the script, and null is
        // written as a literal.
        new JsEvaluateCallback(bridge, 7, "getCity").invoke("a\"b", 2, null);
        shadowOf(Looper.getMainLooper()).idle();
        String script = "javascript:DidiJSBridge.callback(7, 0 ,\"a\\\"b\",2,null);";
        assertEquals(script, shadowOf(webView).getLastLoadedUrl());

        new MessageCallback(bridge, "c1", "city").invoke("sh");
        // NoOpCallback must neither load a URL nor add to the record. That is why the last URL and
        // the callback list below belong only to MessageCallback.
        new NoOpCallback().invoke("ignored");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:DidiJSBridge.callback(\"c1\", 0, ...[\"sh\"]);",
                shadowOf(webView).getLastLoadedUrl());
        assertEquals(Arrays.asList("getCity: " + script, "city: CallbackId:c1; Data:[\"sh\"]"),
                bridge.getRuntimeInfo().getCallbacks());
    }
}
