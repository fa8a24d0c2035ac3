/*
 * Shows a full-screen scanner view, stops at the first decoded code and returns its text under
 * SCAN_RESULT with RESULT_OK. The camera runs only between onResume and onPause.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

// Reads a QR code with the camera and hands its text back as the activity's result
class QRScannerActivity : AppCompatActivity() {

    private lateinit var barcodeView: DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeView = DecoratedBarcodeView(this)
        setContentView(barcodeView)
        // decodeSingle stops after one result, so finish runs once. Backing out instead leaves the
        // default result, RESULT_CANCELED, with no data.
        barcodeView.decodeSingle { result ->
            setResult(RESULT_OK, Intent().putExtra(SCAN_RESULT, result.text))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onPause() {
        // Pausing the scanner before super releases the camera before the activity leaves the
        // foreground.
        barcodeView.pause()
        super.onPause()
    }

    companion object {
        const val SCAN_RESULT = "scanResult"
    }
}
