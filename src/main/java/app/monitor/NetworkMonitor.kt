package app.monitor

import android.net.ConnectivityManager

// Holds the connectivity service that the network watch registers its callback with (MainActivity.networkMonitor)
class NetworkMonitor(val connectivityManager: ConnectivityManager)
