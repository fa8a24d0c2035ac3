/*
 * The login screen: a press on the login button disables it, shows the progress bar and passes the
 * trimmed user name and the untrimmed password to LoginViewModel. The activity collects the
 * model's login events until it is destroyed and acts on each: opening one of the two dashboards
 * and closing itself, re-enabling the button, hiding the progress bar or showing a failure toast.
 * The model is built with the shared database's user DAO and a new API client.
 */
package com.talnetro.kotlinsbalibrary.common.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.SbaApi
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.utils.CustomToast
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // ViewModelProvider keeps the model across configuration changes, so the initializer runs
        // only the first time for this screen.
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                LoginViewModel(SbaDatabase.getInstance(application).userDetailsDao(), SbaApi.create(application))
            }
        })[LoginViewModel::class.java]

        val userName = requireViewById<EditText>(R.id.user_name)
        val password = requireViewById<EditText>(R.id.password)
        val loginButton = requireViewById<Button>(R.id.login_button)
        val progressBar = requireViewById<ProgressBar>(R.id.progressBar)
        loginButton.setOnClickListener {
            // Disabling the button stops repeat logins while one is in flight; another try needs
            // an EnableLoginButton event from the model.
            loginButton.isEnabled = false
            progressBar.visibility = View.VISIBLE
            viewModel.login(userName.text.toString().trim(), password.text.toString())
        }

        lifecycleScope.launch {
            viewModel.loginEventsFlow.collect { event ->
                when (event) {
                    LoginViewModel.LoginEvent.NavigateToDashboard -> navigateTo(DashboardActivity::class.java)
                    LoginViewModel.LoginEvent.NavigateToEmpDashboard -> navigateTo(EmpDashboardActivity::class.java)
                    LoginViewModel.LoginEvent.EnableLoginButton -> loginButton.isEnabled = true
                    LoginViewModel.LoginEvent.HideProgressBar -> progressBar.visibility = View.GONE
                    is LoginViewModel.LoginEvent.ShowFailureMessage -> CustomToast.showErrorToast(this@LoginActivity, event.msg)
                }
            }
        }
    }

    private fun navigateTo(dashboard: Class<*>) {
        startActivity(Intent(this, dashboard))
        // finish removes the login screen, so Back from the dashboard doesn't return to it.
        finish()
    }
}
