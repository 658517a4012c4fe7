package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.meldalia.keqiao.App

/**
 * Keeps the device's latest location once started; does nothing without the location permission.
 */
object LocationHelper {

    var lastLocation: Location? = null
        private set

    private val listener = LocationListener { lastLocation = it }

    @SuppressLint("MissingPermission")
    fun start() {
        val ctx = App.ctx
        // Only fine location is checked; with coarse alone, start returns without listening.
        if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val manager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists enabled providers only. Each provider seeds lastLocation with
        // its last fix.
        manager.getProviders(true).forEach { provider ->
            manager.getLastKnownLocation(provider)?.let { lastLocation = it }
            // Updates come at most every 60 s or 50 m, and the calling thread needs a Looper.
            manager.requestLocationUpdates(provider, 60_000L, 50f, listener)
        }
    }
}
