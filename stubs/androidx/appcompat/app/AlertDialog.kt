// Replacement for AndroidX AppCompat's AlertDialog (not served here): the framework AlertDialog.
package androidx.appcompat.app

import android.content.Context
import android.view.View

class AlertDialog(context: Context, themeResId: Int) : android.app.AlertDialog(context, themeResId) {
    class Builder(private val context: Context, private val themeResId: Int) {
        private var view: View? = null

        fun setView(view: View) = apply { this.view = view }

        fun create() = AlertDialog(context, themeResId).also { it.setView(view) }
    }
}
