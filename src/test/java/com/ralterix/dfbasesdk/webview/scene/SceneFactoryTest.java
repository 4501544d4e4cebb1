/*
 * Registers the test on EventBus's default bus and records the JSONObject, AgreementEvent and
 * CloseWebViewEvent events posted while SceneFactory's scenes are used. An AppealScene keeps its
 * model and passes dispatched results to its listener. The signing scene answers only its own
 * action, and a null scene name gives a NoOpScene.
 */
package com.ralterix.dfbasesdk.webview.scene;

import static org.junit.Assert.*;

import com.ralterix.dfbasesdk.event.AgreementEvent;
import com.ralterix.dfbasesdk.webview.CloseWebViewEvent;
import com.ralterix.dfbasesdk.webview.JsResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneFactoryTest {
    public final List<Object> events = new ArrayList<>();

    /**
     * EventBus delivers by parameter type, so each overload collects one kind of event: JSONObject
     * as its text and AgreementEvent as its agree value.
     */
    @Subscribe public void on(JSONObject e) { events.add(e.toString()); }
    @Subscribe public void on(AgreementEvent e) { events.add(e.agree); }
    @Subscribe public void on(CloseWebViewEvent e) { events.add("close"); }

    /**
     * Registering before each test and unregistering after it keeps the bus from holding this
     * instance across tests.
     */
    @Before public void register() { EventBus.getDefault().register(this); }
    @After public void unregister() { EventBus.getDefault().unregister(this); }

    @Test
    public void factoryGivesEachSceneItsBehaviour() throws Exception {
        AppealScene appeal = (AppealScene) SceneFactory.create("scene_appeal", "m1", 3, null);
        assertEquals("m1", appeal.getModel());
        List<JsResult> results = new ArrayList<>();
        appeal.setListener(results::add);
        JsResult result = new JsResult("x");
        appeal.dispatch(result);
        assertSame(result, results.get(0));

        Scene agree = SceneFactory.create("scene_sign_face_agreement", null, 0, "a=1&va=0");
        assertTrue(agree.handle("signFaceAgreement", new JSONObject("{\"agree\":1}")));
        assertFalse(agree.handle("other", null));
        agree.stop();
        // Across handle and stop the bus must deliver, in this order: the JSON with action put
        // before agree (Android's JSONObject keeps insertion order), an AgreementEvent with agree
        // 1, a CloseWebViewEvent, and an AgreementEvent whose agree is null.
        List<Object> expected = new ArrayList<>();
        expected.add("{\"action\":\"signFaceAgreement\",\"agree\":1}");
        expected.add(1);
        expected.add("close");
        expected.add(null);
        assertEquals(expected, events);

        events.clear();
        // With "va=1" as the last argument, stop posts nothing.
        SceneFactory.create("scene_sign_face_agreement", null, 0, "va=1").stop();
        assertTrue(events.isEmpty());
        assertTrue(SceneFactory.create(null, null, 0, null) instanceof NoOpScene);
        // A fresh SceneProxy refuses the signing action.
        assertFalse(new SceneProxy().handle("signFaceAgreement", null));
    }
}
