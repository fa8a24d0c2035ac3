package com.talnetro.kotlinsbalibrary.common

import android.app.Application

// The library's application class; the app that builds the library sets who it is on start.
open class MyApplication : Application() {

    companion object {
        var APP_ID = ""
        var VERSION_CODE = ""
        var PACKAGE_NAME = ""
    }
}
