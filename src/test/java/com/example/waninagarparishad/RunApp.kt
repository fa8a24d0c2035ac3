package com.example.waninagarparishad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The README's start command: the app as a phone starts it, with Robolectric as its host and the
// stand-in server up; prints the launcher screen's views. Not a test: the pom leaves it out of test runs.
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        startServer()
        // The launcher screen is taken from the manifest, just as a phone would find it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        println("Application: ${app.javaClass.name}")
        println("Launcher screen: ${activity.javaClass.name}")
        printView(activity.findViewById(android.R.id.content)!!, "")
    }

    private fun printView(view: View, indent: String) {
        // A view without an id prints as "-".
        val id = if (view.id == View.NO_ID) "-" else view.resources.getResourceEntryName(view.id)
        val text = (view as? TextView)?.let { "  text=\"${it.text}\" hint=\"${it.hint ?: ""}\"" } ?: ""
        println("$indent${view.javaClass.simpleName} id=$id$text")
        // Each level of children is indented by two more spaces.
        if (view is ViewGroup) (0 until view.childCount).forEach { printView(view.getChildAt(it), "$indent  ") }
    }
}
