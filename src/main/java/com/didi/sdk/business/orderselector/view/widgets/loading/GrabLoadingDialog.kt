/*
 * A DialogFragment around the shared loading factory. show() stores loadingType in the arguments
 * so a recreated dialog keeps it, and showNow adds the dialog before returning.
 */
package com.didi.sdk.business.orderselector.view.widgets.loading

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory

/**
 * 抢单loading; loadingType 0 dims the page behind it, other types leave it undimmed.
 */
class GrabLoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps can't dismiss it; only code can.
        isCancelable = false
        // Passes true only for type 0: 0 gives true, 1 gives false.
        return DefaultKfLoadingDialogFactory().create(requireContext(), requireArguments().getInt(KEY_TYPE) == 0)
    }

    companion object {
        private const val KEY_TYPE = "loadingType"

        fun show(fm: FragmentManager, loadingType: Int): GrabLoadingDialog {
            return GrabLoadingDialog().apply {
                arguments = Bundle().apply { putInt(KEY_TYPE, loadingType) }
                showNow(fm, "GrabLoadingDialog")
            }
        }
    }
}
