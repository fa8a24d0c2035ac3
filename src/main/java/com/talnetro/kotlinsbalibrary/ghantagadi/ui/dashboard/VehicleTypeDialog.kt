/*
 * A dialog fragment with a list of vehicle types, a second list for vehicle numbers that is filled
 * later, a progress bar and a scan button. Every pick is forwarded to the dashboard activity's
 * view model. The caller sets vehicleTypeList before the view is created. setVehicleNumberList and
 * the progress methods are for the host to call once the view exists, because they use views found
 * in onCreateView.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.model.response.VehicleTypeResponse

// Duty on for a vehicle crew: pick the vehicle type, then its number from the list or by scanning its QR code
class VehicleTypeDialog : DialogFragment() {

    /**
     * Read once in onCreateView, so assigning it later does not refresh the list. It is not saved,
     * so a recreated dialog starts with an empty list.
     */
    var vehicleTypeList: List<VehicleTypeResponse> = emptyList()
    private lateinit var vehicleNumberListView: ListView
    private lateinit var progressBar: ProgressBar

    /**
     * Looked up on each use; the host must be a DashboardActivity or the cast throws.
     */
    private val viewModel get() = (requireActivity() as DashboardActivity).viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.vehicle_type_dialog, container, false)
        vehicleNumberListView = view.findViewById(R.id.vehicle_number_list)!!
        progressBar = view.findViewById(R.id.dialog_progress_bar)!!
        view.findViewById<ListView>(R.id.vehicle_type_list)!!.apply {
            // ArrayAdapter shows each VehicleTypeResponse by its toString().
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, vehicleTypeList)
            setOnItemClickListener { _, _, position, _ -> viewModel.onVehicleTypeSelected(vehicleTypeList[position]) }
        }
        view.findViewById<Button>(R.id.scan_vehicle_qr)!!.setOnClickListener { viewModel.onScanVehicleQrClicked() }
        return view
    }

    /**
     * Only valid after onCreateView, since the lateinit list view is set there. Each call replaces
     * the adapter and the click handler.
     */
    fun setVehicleNumberList(vehicleNumberList: List<String>) {
        vehicleNumberListView.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, vehicleNumberList)
        vehicleNumberListView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            viewModel.onVehicleNumberSelected(vehicleNumberList[position])
        }
    }

    fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * Runs on back press or an outside touch, not on dismiss(), so only walking away resets the
     * duty toggle.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onVehicleDialogCancelled()
    }

    companion object {
        const val TAG = "VehicleTypeDialog"
    }
}
