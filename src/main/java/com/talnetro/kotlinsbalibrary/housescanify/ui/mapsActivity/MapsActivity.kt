/*
 * Shows an osmdroid map that can be pinched and rotated, with a compass overlay. The user agent is
 * set to the package name before the layout is inflated, so it is in place when the map view is
 * created.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talnetro.kotlinsbalibrary.databinding.ActivityMapsBinding
import org.osmdroid.config.Configuration
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay

class MapsActivity : AppCompatActivity() {

    lateinit var binding: ActivityMapsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Configuration.getInstance().userAgentValue = packageName
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVars()
    }

    private fun initVars() {
        binding.osmMap.setMultiTouchControls(true)
        val rotationGestureOverlay = RotationGestureOverlay(binding.osmMap)
        rotationGestureOverlay.isEnabled = true
        binding.osmMap.overlays.add(rotationGestureOverlay)
        val mapNorthCompassOverlay = MapNorthCompassOverlay(this, binding.osmMap)
        mapNorthCompassOverlay.enableCompass()
        binding.osmMap.overlays.add(mapNorthCompassOverlay)
    }
}
