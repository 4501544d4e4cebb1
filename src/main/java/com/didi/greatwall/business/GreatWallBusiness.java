/*
 * Process-wide singleton that keeps the context handed to init, for the life of the process.
 */
package com.didi.greatwall.business;

import android.content.Context;

public class GreatWallBusiness {
    private static final GreatWallBusiness INSTANCE = new GreatWallBusiness();
    private Context context;

    public static GreatWallBusiness getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context rather than the caller's, so an Activity passed in is not
        // held; a null argument throws NullPointerException.
        this.context = context.getApplicationContext();
    }
}
