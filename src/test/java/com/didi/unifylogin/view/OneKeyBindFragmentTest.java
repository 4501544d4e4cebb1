/*
 * Hosts OneKeyBindFragment in a FragmentActivity and checks its texts, the visibility of divider
 * and problem link, and that its messenger is in the third-party one-key bind scene. Both actions
 * answer through fragment results. The other-phone link posts RESULT_STATE with the bind-phone
 * state name. The bind button, once the main looper runs, posts RESULT_LOGIN with the token now
 * held in OneKeyCache.
 */
package com.didi.unifylogin.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.*;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.onekey.OneKeyCache;
import com.didi.unifylogin.utils.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class OneKeyBindFragmentTest {
    @Test
    public void showsBindTextsAndRoutesLinkAndButtonToThePresenter() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        OneKeyBindFragment fragment = new OneKeyBindFragment();
        // commitNow attaches the fragment synchronously, so requireView succeeds on the next
        // lines.
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
        Map<String, Bundle> results = new HashMap<>();
        // results::put stores each bundle under its request key, so each check reads the latest
        // result for that key.
        fm.setFragmentResultListener(OneKeyLoginFragment.RESULT_STATE, activity, results::put);
        fm.setFragmentResultListener(OneKeyLoginFragment.RESULT_LOGIN, activity, results::put);
        View view = fragment.requireView();

        check(view, R.id.login_unify_title, R.string.login_unify_one_key_bind_title);
        check(view, R.id.login_unify_sub_title, R.string.login_unify_one_key_bind_subtitle);
        check(view, R.id.login_unify_other_phone, R.string.login_unify_one_key_bind_other_phone);
        check(view, R.id.login_unify_button, R.string.login_unify_one_key_bind_btn_text);
        check(view, R.id.login_unify_clause, R.string.login_unify_onekey_operator_law);
        assertEquals(View.VISIBLE, view.findViewById(R.id.login_unify_divider).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.login_unify_problem).getVisibility());
        assertEquals(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN, fragment.messager.getScene());

        fragment.mNewPhoneWay.performClick();
        // The state travels as the enum's name string under the key "state".
        assertEquals(LoginState.STATE_BIND_THIRD_PHONE.name(), results.get(OneKeyLoginFragment.RESULT_STATE).getString("state"));
        fragment.bindButton.performClick();
        // The bind button's work completes on the main looper, so the looper is idled before the
        // token is read.
        shadowOf(getMainLooper()).idle();
        assertNotNull(OneKeyCache.getToken());
        assertEquals(OneKeyCache.getToken(), results.get(OneKeyLoginFragment.RESULT_LOGIN).getString("token"));
    }

    /**
     * Compares the TextView's current text with the string resource resolved through the view's
     * own context.
     */
    static void check(View view, int id, int text) {
        assertEquals(view.getContext().getString(text), ((TextView) view.findViewById(id)).getText().toString());
    }
}
