/*
 * Builds a plain message dialog about a permission request. It is returned even when it is not
 * shown, so a caller started from the Application still gets one to dismiss.
 */
package com.tellerel.core.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

object PrivacyDialogHelper {
    /** Tells why a permission is asked for; the caller dismisses the dialog. */
    fun show(context: Context, text: String): AlertDialog {
        val dialog = AlertDialog.Builder(context).setMessage(text).create()
        // Only an Activity has a window for a dialog; from the Application it is not shown.
        if (context is Activity) dialog.show()
        return dialog
    }
}
