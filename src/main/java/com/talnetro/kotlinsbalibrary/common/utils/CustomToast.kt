/*
 * Wraps Toast for the three message kinds: warnings and successes show for the short duration, and
 * errors show for the long one, each with the text unchanged.
 */
package com.talnetro.kotlinsbalibrary.common.utils

import android.content.Context
import android.widget.Toast

object CustomToast {

    fun showWarningToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showErrorToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showSuccessToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
