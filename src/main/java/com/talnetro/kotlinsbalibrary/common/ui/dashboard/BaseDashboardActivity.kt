/*
 * Forms the shared dashboard screen around a subclass's BaseDashboardViewModel: taps on the menu,
 * duty switch and fab buttons go to the model, and the public methods show dialogs, the language
 * sheet, toasts and the progress bar, open other screens and start or stop GisLocationService. A
 * subclass supplies the model, which createViewModel can build, the menu titles and
 * subscribeChannelEvents, which onCreate calls once after wiring the views. The saved language
 * sets the locale in attachBaseContext before any layout is inflated, and while the screen is
 * resumed it keeps the newest GPS fix as text in latitude and longitude.
 */
package com.talnetro.kotlinsbalibrary.common.ui.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.data.SessionPreferences
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.model.UserData
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.utils.CustomToast
import com.talnetro.kotlinsbalibrary.common.utils.TurnOnGps
import com.talnetro.kotlinsbalibrary.databinding.EmpActivityDashboardBinding
import java.util.Locale
import kotlinx.coroutines.launch

// The dashboard screen that the employee and the vehicle dashboards share: the user card, the duty
// switch, the menu, the fab buttons (language, logout, privacy policy), dialogs and location tracking
abstract class BaseDashboardActivity : AppCompatActivity() {

    lateinit var binding: EmpActivityDashboardBinding
    lateinit var languageBottomSheet: BottomSheetDialog
    lateinit var sessionPreferences: SessionPreferences
    private var alertDialog: AlertDialog? = null
    var isDutyOnToggleClicked = false
    /**
     * The newest fix as text, null until one arrives; updated only between onResume and onPause.
     */
    var latitude: String? = null
    var longitude: String? = null

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires; its result callback does nothing.
     */
    val resolutionForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Kept in one field so onPause removes the same listener that onResume registered.
     */
    private val locationListener = LocationListener { location -> onLocationChanged(location) }

    abstract val viewModel: BaseDashboardViewModel<*>

    // The dashboard's ViewModel, made with the app's database, server and session
    protected fun <VM : ViewModel> createViewModel(
        type: Class<VM>,
        create: (UserDetailsDao, SbaApi, SessionPreferences) -> VM
    ): VM = ViewModelProvider(this, viewModelFactory {
        // The provider runs this only when it holds no model of this type yet, so the DAO, API
        // client and session are made once per model; [type] then looks the model up by class, so
        // type must be the class the lambda builds.
        addInitializer(type.kotlin) {
            create(SbaDatabase.getInstance(application).userDetailsDao(), SbaApi.create(application), SessionPreferences(application))
        }
    })[type]

    // The menu's items, as their titles' string resources
    protected abstract val menuItems: List<Int>

    protected abstract fun subscribeChannelEvents()

    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        // attachBaseContext runs before onCreate, so sessionPreferences isn't set yet and a new
        // one is read from newBase; with no saved language the locale falls back to English.
        configuration.setLocale(Locale(SessionPreferences(newBase).language ?: SessionPreferences.ENGLISH))
        // Wrapping the base context makes every resource lookup, layouts and strings alike, use
        // the chosen locale.
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before enableDutyToggle and the user card collector, which read it.
        sessionPreferences = SessionPreferences(this)
        binding = EmpActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.dashboardRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.dashboardRecyclerView.adapter =
            DashboardMenuAdapter(menuItems) { viewModel.onMenuItemClicked(it) }
        binding.userAttendanceToggle.setOnClickListener {
            // The switch stays disabled until enableDutyToggle runs again, so repeated taps can't
            // send overlapping duty requests; isChecked already holds the new state when this
            // listener runs.
            binding.userAttendanceToggle.isEnabled = false
            viewModel.onDutyToggleClicked(binding.userAttendanceToggle.isChecked, TurnOnGps.isGpsOn(this))
        }
        binding.addFab.setOnClickListener {
            binding.fabConstraint.visibility =
                if (binding.fabConstraint.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.fabLanguage.setOnClickListener { viewModel.onLanguageFabClicked() }
        binding.fabLogout.setOnClickListener { viewModel.onLogoutFabClicked() }
        binding.fabPrivacyPolicy.setOnClickListener { viewModel.onPrivacyPolicyFabClicked() }
        enableDutyToggle()

        // The collector lives until the activity is destroyed, so the card is redrawn each time
        // userData emits.
        lifecycleScope.launch { viewModel.userData.collect { showUserDetails(it) } }
        subscribeChannelEvents()

        // The answer isn't handled here; location updates start in onResume once the permission is
        // granted, and the activity resumes again when the permission dialog closes.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val locationManager = applicationContext.getSystemService(LocationManager::class.java)!!
            // The last known fix fills latitude and longitude at once instead of waiting for the
            // first update; it is null when GPS has no fix yet.
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { onLocationChanged(it) }
            // With no looper argument the updates arrive on the calling thread's looper, here the
            // main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5_000L, 0f, locationListener)
        }
        viewModel.checkIfServiceIsRunning()
    }

    override fun onPause() {
        // Screen updates stop while the activity isn't in the foreground; the trail is recorded
        // separately by GisLocationService.
        applicationContext.getSystemService(LocationManager::class.java)!!.removeUpdates(locationListener)
        super.onPause()
    }

    private fun onLocationChanged(location: Location) {
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
    }

    private fun isMarathi() = sessionPreferences.language == SessionPreferences.MARATHI

    private fun showUserDetails(userData: UserData?) {
        // The card shows userNameMar when the saved language is MARATHI, otherwise userName; a
        // null user clears all four fields.
        binding.userFullName.text = if (isMarathi()) userData?.userNameMar else userData?.userName
        binding.userEmpCodeValue.text = userData?.employeeId
        binding.userPartnerNameValue.text = userData?.userpartnerName
        binding.userPartenerCodeValue.text = userData?.userpartnerCode
    }

    // The switch shows the saved duty state and can be used again
    fun enableDutyToggle() {
        val isDutyOn = sessionPreferences.isUserDutyOn
        binding.userAttendanceToggle.isChecked = isDutyOn
        binding.userAttendanceToggle.isEnabled = true
        binding.userAttendanceStatus.setText(if (isDutyOn) R.string.status_on_duty else R.string.status_off_duty)
    }

    fun turnDutyOff() {
        viewModel.turnDutyOff()
    }

    fun showAlertDialog(titleResourceId: Int, messageResourceId: Int, dialogType: Int) {
        // Not cancelable, so the dialog closes only through Yes or No, each reporting dialogType
        // and the answer to the model; only the newest dialog is kept for dismissAlertDialog.
        alertDialog = AlertDialog.Builder(this)
            .setTitle(titleResourceId)
            .setMessage(messageResourceId)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { _, _ -> viewModel.onAlertDialogAnswer(dialogType, true) }
            .setNegativeButton(R.string.no) { _, _ -> viewModel.onAlertDialogAnswer(dialogType, false) }
            .show()
    }

    fun dismissAlertDialog() {
        alertDialog?.dismiss()
    }

    fun showChangeLanguageBottomSheet() {
        // A new sheet is built on each call; its buttons pass the language code to the model and
        // don't close the sheet themselves.
        languageBottomSheet = BottomSheetDialog(this)
        languageBottomSheet.setContentView(R.layout.language_bottom_sheet)
        languageBottomSheet.findViewById<Button>(R.id.english_button)!!
            .setOnClickListener { viewModel.onLanguageChosen(SessionPreferences.ENGLISH) }
        languageBottomSheet.findViewById<Button>(R.id.marathi_button)!!
            .setOnClickListener { viewModel.onLanguageChosen(SessionPreferences.MARATHI) }
        languageBottomSheet.show()
    }

    fun restartActivity() {
        // Starting this same class anew and finishing the old one runs attachBaseContext again, so
        // a changed language takes effect.
        startActivity(Intent(this, javaClass))
        finish()
    }

    fun navigateToLoginScreen() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    fun navigateToPrivacyPolicyScreen() {
        val url = getString(R.string.base_url) + getString(R.string.privacy_policy_path)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    protected fun navigateTo(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }

    fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    fun showApiErrorMessage(msg: String?, msgMr: String?) {
        // Shows msgMr when the saved language is MARATHI, else msg; if the chosen text is null the
        // toast is empty rather than falling back to the other one.
        CustomToast.showErrorToast(this, (if (isMarathi()) msgMr else msg).orEmpty())
    }

    fun showApiSuccessMessage(msg: String?, msgMr: String?) {
        CustomToast.showSuccessToast(this, (if (isMarathi()) msgMr else msg).orEmpty())
    }

    fun startLocationTracking() {
        startService(Intent(this, GisLocationService::class.java))
    }

    fun stopLocationTracking() {
        // Stopping the service runs its onDestroy, which removes its location updates and cancels
        // inserts still pending.
        stopService(Intent(this, GisLocationService::class.java))
    }

    @Suppress("DEPRECATION")
    fun isMyServiceRunning(serviceClass: Class<*>): Boolean =
        getSystemService(ActivityManager::class.java)!!.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == serviceClass.name }

    fun getUserDetailsUpdateFromApi() {
        viewModel.updateUserDetails()
    }
}
