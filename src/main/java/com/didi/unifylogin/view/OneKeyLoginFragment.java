/*
 * Hosts the one-key login page and acts as its presenter's Callback. onAttach keeps the context.
 * onCreateView then inflates the layout and binds the views, makes a OneKeyBindPresenter with this
 * fragment and its LoginMessenger, fills the clause line and wires the button to a token request.
 * Presenter events come back as toasts, dialogs, or fragment results on the parent
 * FragmentManager, which the host hears under RESULT_STATE and RESULT_LOGIN.
 */
package com.didi.unifylogin.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.presenter.LoginMessenger;
import com.didi.unifylogin.base.presenter.LoginPresenter;
import com.didi.unifylogin.presenter.onekey.OneKeyBindPresenter;
import com.didi.unifylogin.utils.LoginState;

/**
 * One-key login page: title bar, clause line, problem and other-phone links and the login button.
 * State changes and the login token go to the host as fragment results (RESULT_STATE, RESULT_LOGIN).
 */
public abstract class OneKeyLoginFragment extends Fragment implements LoginPresenter.Callback {
    /**
     * The bundle holds the LoginState name under "state".
     */
    public static final String RESULT_STATE = "login_state";
    /**
     * The bundle holds the token under "token".
     */
    public static final String RESULT_LOGIN = "login_success";

    protected Context mContext;
    protected LoginTitleBar titleBar;
    protected View divider;
    protected View newProblemIcon;
    protected TextView mNewProblemWay;
    protected TextView mNewPhoneWay;
    protected TextView clause;
    protected LoginButton bindButton;
    /**
     * Passed to the presenter by reference, so changes made to it later are seen by the presenter
     * too.
     */
    protected LoginMessenger messager = new LoginMessenger();
    /**
     * null until onCreateView.
     */
    protected LoginPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the context is set by the time views, strings and
        // the presenter need it.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views come first, then the presenter, because updateView needs clause and
        // initListener needs bindButton and presenter.
        View view = initView(inflater, container);
        presenter = new OneKeyBindPresenter(this, mContext, messager);
        updateView();
        initListener();
        return view;
    }

    public View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.login_unify_fragment_one_key, container, false);
        titleBar = view.findViewById(R.id.login_unify_title_bar);
        divider = view.findViewById(R.id.login_unify_divider);
        newProblemIcon = view.findViewById(R.id.login_unify_problem_icon);
        mNewProblemWay = view.findViewById(R.id.login_unify_problem);
        mNewPhoneWay = view.findViewById(R.id.login_unify_other_phone);
        clause = view.findViewById(R.id.login_unify_clause);
        bindButton = view.findViewById(R.id.login_unify_button);
        return view;
    }

    public void updateView() {
        // The clause line is the law prefix followed by whatever setOtherClause appends.
        SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.login_unify_onekey_law_prefix));
        setOtherClause(builder);
        clause.setText(builder);
    }

    /** Appends the carrier's sign-in terms. */
    public void setOtherClause(SpannableStringBuilder builder) {
        // Subclasses may override this to append other terms; this one adds only the operator
        // terms string.
        builder.append(mContext.getString(R.string.login_unify_onekey_operator_law));
    }

    public void initListener() {
        // Each click starts a new token request; RESULT_LOGIN follows only if a token arrives.
        bindButton.setOnClickListener(v -> presenter.getThirdPartyToken());
    }

    /**
     * Subclasses report the state their page shows.
     */
    public abstract LoginState getNowState();

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int resId) {
        // Resolves the string id with the attached context, then shows it as a short toast.
        showToast(mContext.getString(resId));
    }

    @Override
    public void showDialog(String title, String msg, String positive, String negative,
            View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        // Each button calls its listener with a null view, so both listeners must be non-null or
        // the click throws NullPointerException. Back or a touch outside only closes the dialog.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(msg)
                .setPositiveButton(positive, (d, which) -> positiveListener.onClick(null))
                .setNegativeButton(negative, (d, which) -> negativeListener.onClick(null))
                .show();
    }

    @Override
    public void showState(LoginState state) {
        Bundle result = new Bundle();
        // The enum name is sent, such as "STATE_BIND_THIRD_PHONE", so the host can map it back
        // with LoginState.valueOf.
        result.putString("state", state.name());
        // Throws IllegalStateException when the fragment is not attached. A newer result under the
        // same key replaces one the host has not yet received.
        getParentFragmentManager().setFragmentResult(RESULT_STATE, result);
    }

    @Override
    public void onLoginSuccess(String token) {
        Bundle result = new Bundle();
        result.putString("token", token);
        // Delivered the same way as states, under its own key.
        getParentFragmentManager().setFragmentResult(RESULT_LOGIN, result);
    }
}
