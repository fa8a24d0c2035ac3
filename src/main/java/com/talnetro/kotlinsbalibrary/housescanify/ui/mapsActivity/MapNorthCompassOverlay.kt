/*
 * Compass overlay for an osmdroid map that rotates its needle with the map and turns the map back
 * to north when tapped. The rotation is read from MapsActivity's osmMap binding, not from the view
 * passed in.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity

import android.graphics.Canvas
import android.view.MotionEvent
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.compass.CompassOverlay

class MapNorthCompassOverlay(private val activity: MapsActivity, view: MapView) :
    CompassOverlay(activity, view) {

    override fun onSingleTapConfirmed(e: MotionEvent?, mapView: MapView?): Boolean {
        // Orientation 0 puts north up; the tap still goes on to the base handler.
        mapView?.setMapOrientation(0f)
        return super.onSingleTapConfirmed(e, mapView)
    }

    override fun draw(c: Canvas?, pProjection: Projection?) {
        // Negated orientation: a map rotated 30 degrees draws the compass at -30.
        super.drawCompass(c,-activity.binding.osmMap.mapOrientation, pProjection?.screenRect)
    }

}
