/*
 * One test gives the emulated phone an orientation sensor and opens the map screen. It checks that
 * the map has exactly one north compass overlay and that the compass is on. It then turns the map
 * to 90 degrees, draws it, and expects a confirmed single tap to turn the map back to 0.
 */
package com.example.waninagarparishad

import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.MotionEvent
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapsActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapNorthCompassOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class MapsActivityTest {

    @Test
    fun compassDrawsATurnedMapAndATapTurnsItBackToNorth() {
        // The sensor is added before the activity is built, so the activity finds it during setup;
        // the constant is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION))
        val map = Robolectric.buildActivity(MapsActivity::class.java).setup().get().binding.osmMap
        val compass = map.overlays.filterIsInstance<MapNorthCompassOverlay>().single()
        assertTrue(compass.isCompassEnabled)
        map.mapOrientation = 90f
        // Laying out at 400 by 400 gives the map real bounds, so the draw below runs the overlays'
        // drawing code on an off-screen bitmap.
        map.layout(0, 0, 400, 400)
        map.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        // The tap goes through the overlay manager so every overlay receives it.
        map.overlayManager.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20f, 20f, 0), map)
        // A delta of 0 demands exactly 0 degrees.
        assertEquals(0f, map.mapOrientation, 0f)
    }
}
