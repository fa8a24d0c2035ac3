/*
 * Application entry point that, at startup, fills the library's shared MyApplication settings with
 * this app's ID, version code and package name.
 */
package com.example.waninagarparishad

import com.talnetro.kotlinsbalibrary.common.MyApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class CoreApplication : Hilt_CoreApplication(){

    override fun onCreate() {
        super.onCreate()
        MyApplication.APP_ID="YOUR_APP_ID"
        MyApplication.VERSION_CODE="1"
        MyApplication.PACKAGE_NAME="com.example.waninagarparishad"
    }

}
