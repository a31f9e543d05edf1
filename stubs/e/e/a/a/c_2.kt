// Replacement for the device identifier library: the OAID (secure setting "oaid" here), the device id, a kept GUID.
package e.e.a.a

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.UUID

object b_2 {
    fun u(context: Context) = !c_2.f(context).isNullOrEmpty()
}

object c_2 {
    var application: Application? = null

    fun i(application: Application) {
        this.application = application
    }

    fun f(context: Context): String? = Settings.Secure.getString(context.contentResolver, "oaid")

    @Suppress("DEPRECATION")
    fun e(context: Context): String = if (!XXPermissions.j(context, Permission.READ_PHONE_STATE)) "" else
        runCatching { context.getSystemService(TelephonyManager::class.java)?.deviceId }.getOrNull().orEmpty()

    fun d(context: Context): String {
        val store = context.getSharedPreferences("e.e.a.a", Context.MODE_PRIVATE)
        return store.getString("guid", null) ?: UUID.randomUUID().toString().also { store.edit().putString("guid", it).apply() }
    }
}

object g_2 {
    fun a() {}
}
