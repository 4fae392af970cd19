/*
 * Reports whether the device has a connected active network by asking the system connectivity
 * service on each call.
 */
package com.draledor.cards.AppConnectivityManager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityManagers {
    private Context context;

    public ConnectivityManagers(Context context) {
        this.context = context;
    }

    public boolean GetNetworkInformation() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, so an offline device yields
        // false instead of throwing.
        return info != null && info.isConnected();
    }
}
