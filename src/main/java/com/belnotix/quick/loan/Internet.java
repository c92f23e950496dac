/*
 * Answers whether the device has a usable network, using one shared instance created when the
 * class loads.
 */
package com.belnotix.quick.loan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

class Internet {
    private static Context context;
    private static Internet instance;


    /**
     * Holds the result of the last successful check. It starts false, and it is returned unchanged
     * if a later check throws.
     */
    private boolean connected = false;

    static {
        instance = new Internet();
    }

    static Internet getInstance(Context ctx) {
        // Each call replaces the stored context with the application context of the caller.
        context = ctx.getApplicationContext();
        return instance;
    }

    boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressLint("MissingPermission") NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                this.connected = true;
            } else {
                this.connected = false;
            }
        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception:" + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        return this.connected;
    }
}
