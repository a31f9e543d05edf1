// Stand-in for an SDK that is started with the app context: accepts the call.
package y

import android.content.Context

object g_2 {
    fun j(context: Context) {}
}
