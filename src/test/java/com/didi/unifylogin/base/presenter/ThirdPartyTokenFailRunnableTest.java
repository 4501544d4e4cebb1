/*
 * Calls LoginPresenter.getThirdPartyToken while OneKeyTokenService is set to fail, and records all
 * the presenter shows through a fake page. The cases are: a retryable failure in the third-party
 * bind scene, which clears the cached token and moves to bind-phone; a third retryable failure
 * with OneKeyCache enabled, which offers a dialog whose buttons retry or track a cancel; and any
 * other failure, which only toasts. Tracking is read from log lines under the "Omega" tag.
 */
package com.didi.unifylogin.base.presenter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.onekey.OneKeyCache;
import com.didi.unifylogin.utils.LoginState;

import onekeyauth.OneKeyTokenService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTokenFailRunnableTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds toasts (resource ids resolved to text), dialog titles, states and "token …" success
     * lines, in the order they were shown.
     */
    final List<Object> shown = new ArrayList<>();
    LoginMessenger params;
    View.OnClickListener retry, cancel;
    final LoginPresenter.Callback page = new LoginPresenter.Callback() {
        public void showToast(String msg) { shown.add(msg); }
        public void showToast(int resId) { shown.add(app.getString(resId)); }
        // Only the title is recorded, and the two button listeners are kept so the test can click
        // them later.
        public void showDialog(String t, String m, String p, String n, View.OnClickListener pl, View.OnClickListener nl) {
            shown.add(t);
            retry = pl;
            cancel = nl;
        }
        public void showState(LoginState state) { shown.add(state); }
        public void onLoginSuccess(String token) { shown.add("token " + token); }
    };

    @Before
    public void setUp() {
        // Every test starts from an empty, enabled cache, and tearDown removes the configured
        // failure so that later requests succeed.
        OneKeyCache.put(null);
        OneKeyCache.setEnabled(true);
    }

    @After
    public void tearDown() {
        OneKeyTokenService.fail(null);
    }

    /**
     * Builds a new presenter on each call, so the failure count that leads to the dialog must
     * persist outside any one presenter. Idling runs the UI work it posts.
     */
    void failToken(boolean retryable) {
        OneKeyTokenService.fail(new OneKeyTokenService.Failure("oneKeyCL", retryable));
        new LoginPresenter(page, app, params).getThirdPartyToken();
        shadowOf(getMainLooper()).idle();
    }

    String omega() {
        return ShadowLog.getLogsForTag("Omega").toString();
    }

    @Test
    public void retryableFailureInBindSceneClearsTokenAndGoesToBindPhone() {
        OneKeyCache.put("old");
        params = new LoginMessenger();
        params.setLoginScene(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN);
        failToken(true);
        // Expected, in order: the login-fail toast, the token-error toast, then the
        // bind-third-phone state.
        assertEquals(Arrays.asList(app.getString(R.string.login_unify_login_fail),
                app.getString(R.string.login_unify_onekey_get_token_error), LoginState.STATE_BIND_THIRD_PHONE), shown);
        assertNull(OneKeyCache.getToken());
        assertTrue(omega().contains("pub_authorized_login_oauth_fail_sw"));
    }

    @Test
    public void thirdFailureOffersOtherWayDialogWhoseButtonsRetryAndTrack() {
        failToken(true);
        failToken(true);
        // Two failures are not enough: no dialog has been offered yet.
        assertNull(retry);
        shown.clear();
        failToken(true);
        assertEquals(Arrays.asList(app.getString(R.string.login_unify_login_fail),
                app.getString(R.string.login_unify_login_authorize_failed)), shown);
        assertTrue(omega().contains("pub_passport_app_login_other_sw {token_from=2}"));
        // Removing the failure first lets the retry button's request succeed, so the third entry
        // becomes the token line for the newly cached token.
        OneKeyTokenService.fail(null);
        retry.onClick(null);
        shadowOf(getMainLooper()).idle();
        assertEquals("token " + OneKeyCache.getToken(), shown.get(2));
        cancel.onClick(null);
        assertTrue(omega().contains("pub_passport_app_login_other_cancel_ck"));
    }

    @Test
    public void otherFailuresOnlyToastTheTokenError() {
        // With the cache disabled, even a third retryable failure and a non-retryable one produce
        // only the token-error toast, four in all, and no dialog.
        OneKeyCache.setEnabled(false);
        for (int i = 0; i < 3; i++) failToken(true);
        failToken(false);
        String error = app.getString(R.string.login_unify_onekey_get_token_error);
        assertEquals(4, shown.stream().filter(error::equals).count());
        assertNull(retry);
    }
}
