// Stand-in for the face SDK base library's activity (outside code, not served by a registry):
// a plain FragmentActivity that its screens extend.
package com.didichuxing.dfbasesdk.act;

import androidx.fragment.app.FragmentActivity;

public class DFBaseAct extends FragmentActivity {
}
