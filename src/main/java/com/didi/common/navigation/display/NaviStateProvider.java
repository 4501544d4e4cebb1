/*
 * Declares a source that supplies the current NaviState on request.
 */
package com.didi.common.navigation.display;

import com.didi.common.navigation.data.NaviState;

public interface NaviStateProvider {
    NaviState getNaviState();
}
