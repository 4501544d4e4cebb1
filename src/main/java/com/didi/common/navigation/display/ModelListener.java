/*
 * Declares a listener that is told when the NaviModel changes.
 */
package com.didi.common.navigation.display;

import com.didi.common.navigation.data.NaviModel;

public interface ModelListener {
    void onModelChanged(NaviModel aModel);
}
