/*
 * Adapts the one-key login screen for binding a phone number. It reuses the parent's layout and
 * listeners, then changes titles, button text, visibility and the login scene, and sends clicks to
 * a bind presenter. updateView and initListener call super first, so the parent's setup runs
 * before these changes replace it.
 */
package com.didi.unifylogin.view

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.presenter.onekey.OneKeyBindPresenter
import com.didi.unifylogin.utils.LoginState

class OneKeyBindFragment : OneKeyLoginFragment() {

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return super.initView(inflater, container)
    }

    override fun updateView() {
        super.updateView()
        titleBar.setLogoShow(false)
        titleBar.setTitle(mContext.getString(R.string.login_unify_one_key_bind_title))
        titleBar.setTitleStyle(mContext, Typeface.BOLD_ITALIC, 30.0f)
        titleBar.setSubTitle(mContext.getString(R.string.login_unify_one_key_bind_subtitle))

        divider?.visibility = View.VISIBLE
        mNewProblemWay.visibility = View.GONE
        newProblemIcon?.visibility = View.GONE
        mNewPhoneWay.text = mContext.getString(R.string.login_unify_one_key_bind_other_phone)
        bindButton.setBtnText(mContext.getString(R.string.login_unify_one_key_bind_btn_text))
        messager?.setShowBack(true)
        messager.setLoginScene(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN)
    }

    override fun setOtherClause(builder: SpannableStringBuilder?) {
        // Clearing before super means the parent starts from an empty builder, so any clause text
        // passed in is dropped.
        builder?.clear()
        super.setOtherClause(builder)
    }

    override fun initListener() {
        super.initListener()
        // Both click handlers cast the presenter to OneKeyBindPresenter, so any other presenter
        // type throws ClassCastException on click.
        mNewPhoneWay.setOnClickListener { (presenter as OneKeyBindPresenter).doChangePhoneClick() }
        bindButton.setOnClickListener { (presenter as OneKeyBindPresenter).doLogin() }
    }

    override fun getNowState(): LoginState {
        return LoginState.STATE_THIRD_ONE_KEY_BIND
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
