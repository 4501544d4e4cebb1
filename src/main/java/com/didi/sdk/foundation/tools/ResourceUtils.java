/*
 * Static helpers that read strings through the context ContextProviderService provides and remove
 * fragments.
 */
package com.didi.sdk.foundation.tools;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.api.ContextProviderService;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return ContextProviderService.getInstance().getContext().getString(resId);
    }

    /**
     * Removes the fragment from its manager; a fragment that is not added is left alone.
     */
    public static void removeFragment(Fragment fragment) {
        if (fragment.isAdded()) {
            // commitAllowingStateLoss lets the removal run even after the host has saved its
            // state, where commit would throw.
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
