/*
 * Builds an osmdroid map in code rather than from a layout, centres it at zoom 18 on the point
 * from the intent extras and places a single marker there.
 */
package com.talnetro.kotlinsbalibrary.common.ui.my_location

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

// Shows the user's location, given as the "latitude" and "longitude" extras, on a map
class MyLocationActivity : AppCompatActivity() {

    lateinit var mapView: MapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid sends this value as the user agent when it fetches tiles, so it is set before
        // the MapView exists.
        Configuration.getInstance().userAgentValue = packageName
        mapView = MapView(this)
        setContentView(mapView)
        // A missing extra falls back to 0.0, so the map then centres on latitude 0, longitude 0.
        val point = GeoPoint(
            intent.getDoubleExtra("latitude", 0.0),
            intent.getDoubleExtra("longitude", 0.0)
        )
        mapView.controller.setZoom(18.0)
        mapView.controller.setCenter(point)
        mapView.overlays.add(Marker(mapView).apply { position = point })
    }
}
