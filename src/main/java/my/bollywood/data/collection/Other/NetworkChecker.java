/*
 * Wraps ConnectivityManager. isConnected asks for the active network and reports true only when
 * one exists and is connected. isNetworkAvailable runs the same check under a second name.
 */
package my.bollywood.data.collection.Other;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public class NetworkChecker {
    final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, and this yields false rather
        // than throwing.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }
}
