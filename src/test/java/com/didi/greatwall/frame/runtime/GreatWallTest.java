/*
 * Robolectric tests of procedure buttons, the component manager, component groups and the bundle
 * helper, run against a LocalServer that NetClient is pointed at before each test. Each callback
 * writes one readable line into got, and the tests compare that list in order. Asynchronous work
 * is awaited by polling, and tracking calls are read from GreatWallHandler.TRACKED, which is
 * cleared before each test.
 */
package com.didi.greatwall.frame.runtime;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.*;

import com.didi.greatwall.api.ComponentListener;
import com.didi.greatwall.frame.component.procedure.*;
import com.didi.greatwall.frame.http.*;
import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didi.sdk.foundation.net.NetClient;
import com.didichuxing.dfbasesdk.act.DFBaseAct;
import com.didichuxing.foundation.rpc.RpcService;

import localserver.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.IOException;
import java.util.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GreatWallTest {
    final List<String> got = new ArrayList<>();
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        NetClient.getInstance().setBaseUrl(server.url());
        GreatWallHandler.TRACKED.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, with a 10 ms sleep and a main-looper idle on each pass, about 5 s
        // in all; on timeout it returns quietly and the next assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++, shadowOf(getMainLooper()).idle()) Thread.sleep(10);
    }

    final RpcService.Callback<BaseData> delegate = new RpcService.Callback<BaseData>() {
        // Casts to ComponentInitResponse, so only init replies are expected here.
        public void onSuccess(BaseData d) { got.add("ok " + d.code + " " + ((ComponentInitResponse) d).sessionId); }
        // Records whether an exception came with the failure, as fail true or fail false.
        public void onFailure(IOException e) { got.add("fail " + (e != null)); }
    };
    final ComponentListener listener = new ComponentListener() {
        public void onSuccess(JSONObject r) { got.add("done " + r); }
        public void onFailure(int t, JSONObject e) { got.add("error " + t + " " + e); }
    };

    final com.didi.greatwall.api.ResultCallback record = (c, r) -> got.add(c + " " + r);

    static ProcedureResult.Buttons button(String id) {
        ProcedureResult.Buttons b = new ProcedureResult.Buttons();
        // The button text is the fixed prefix followed by the id, and the tracked detail is built
        // from this text below.
        b.text = "开始" + id;
        b.procedureId = id;
        return b;
    }

    @Test
    public void buttonsFollowFontAndAClickDispatchesAndReports() throws Exception {
        DFBaseAct act = Robolectric.buildActivity(DFBaseAct.class).setup().get();
        LinearLayout layout = new LinearLayout(act);
        ProcedureButtonBuilder.addButtons(act, null, layout, new ProcedureResult.Buttons[]{
                button("7"), button("8"), button("9")}, record, "12", 3);
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) colors[i] = ((Button) layout.getChildAt(i)).getCurrentTextColor();
        // Only the first button is drawn as the positive one, with white text and the positive
        // background.
        assertArrayEquals(new int[]{Color.WHITE, Color.BLACK, Color.BLACK}, colors);
        assertEquals(god.safety.didi.com.frame.R.drawable.greatwall_positive_bg_hxz, shadowOf(layout.getChildAt(0).getBackground()).getCreatedFromResId());
        layout.getChildAt(0).performClick();
        // The click reports at once through record, with code 0 and the clicked procedure id.
        assertEquals(List.of("0 {\"procedureId\":\"7\"}"), got);
        await(() -> GreatWallHandler.TRACKED.size() == 2);
        Set<String> keys = new HashSet<>();
        for (Map<String, String> m : GreatWallHandler.TRACKED) keys.add(m.get("key") + " " + m.get("detail"));
        // Two tracking calls arrive asynchronously under keys 12 (the value passed to addButtons)
        // and 55, each with the detail text_id; a set ignores their order.
        assertEquals(Set.of("12 开始7_7", "55 开始7_7"), keys);
    }

    @Test
    public void componentIsInitialisedThenDestroyedOnTheServer() throws Exception {
        ComponentSession session = new ComponentSession("s1", "face");
        ComponentSetup.init(session, (c, r) -> { });
        ComponentManager manager = new ComponentManager();
        // The delegate is expected to log code 0 and the session id s1.
        manager.initComponent(null, Map.of("sessionId", "s1"), listener, delegate);
        await(() -> got.size() == 1);
        // Destroy hands the given JSON back to the listener and clears currentComponent.
        manager.destroyComponent(session, listener, new JSONObject("{\"a\":1}"));
        await(() -> got.size() == 2);
        assertEquals(List.of("ok 0 s1", "done {\"a\":1}"), got);
        assertNull(ComponentConfig.currentComponent);
        // A second destroy, with null, is expected to fail with type 2 and a body naming the
        // component and code 3.
        manager.destroyComponent(session, listener, null);
        await(() -> got.size() == 3);
        assertTrue(got.get(2).startsWith("error 2 {\"component\":\"face\",\"code\":3"));
    }

    @Test
    public void initFailsAfterTwoRetriesAndOnBadData() throws Exception {
        ComponentManager manager = new ComponentManager();
        // With the server stopped, the delegate sees a single failure, and only after retryCount
        // reaches 3.
        server.stop();
        manager.initComponent(null, Map.of("sessionId", "s1"), listener, delegate);
        await(() -> got.size() == 1);
        assertEquals(List.of("fail true"), got);
        assertEquals(3, manager.retryCount);
        ComponentHttpCallback callback = new ComponentHttpCallback(manager, null, null, listener, delegate);
        BaseData busy = new BaseData();
        busy.code = GreatWallHttp.CODE_BUSY;
        // A busy code and a 400 with no body each fail without an exception.
        callback.handleResponse(new GreatWallResponse<>(200, busy));
        callback.handleResponse(new GreatWallResponse<>(400, null));
        assertEquals(List.of("fail true", "fail false", "fail false"), got);
    }

    @Test
    public void groupSendsCollectedResultsOnlyOnCodeZeroAndReleases() throws Exception {
        ComponentGroup group = new ComponentGroup("c1", "face", Map.of("bizCode", "5"));
        group.putResult("a", 1);
        // Code 0 sends the collected results and empties them.
        group.start(record).onResult(0, new JSONObject());
        assertTrue(group.results.isEmpty());
        // Any other code sends the default error for face instead.
        group.start(record).onResult(5, null);
        assertEquals(List.of("0 {\"a\":1}", "5 " + ErrorResults.defaultError("face")), got);
        await(() -> GreatWallHandler.TRACKED.size() == 2);
        Map<String, String> sent = GreatWallHandler.TRACKED.get(0);
        // The first tracked call carries the CITGRP command, the group id c1 and the bizCode from
        // the constructor map.
        assertEquals("CITGRP c1 5", sent.get("cmd") + " " + sent.get("compId") + " " + sent.get("bizCode"));
    }

    @Test
    public void bundleValuesAreTyped() {
        Bundle b = new Bundle();
        BundleUtil.putValue(b, "i", 3);
        // A null value is stored so that getString reads it back as null.
        BundleUtil.putValue(b, "n", null);
        assertEquals("3 null", b.getInt("i") + " " + b.getString("n"));
    }
}
