// Replacement for the XXPermissions library: checks a permission and asks for it through the Activity.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED

object Permission {
    const val READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE
}

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>?, all: Boolean)

    fun onDenied(permissions: MutableList<String>?, never: Boolean) {}
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()

    fun permission(permission: String) = apply { permissions += permission }

    /**
     * Always adds a request Fragment, even when the permission is already held, unlike
     * XXPermissions, which then calls onGranted at once with all true.
     */
    fun request(callback: OnPermissionCallback) {
        val activity = context as? Activity ?: return callback.onDenied(permissions, false)
        activity.fragmentManager.beginTransaction().add(Request(permissions, callback), null).commitNow()
    }

    /** A headless Fragment that asks and hands the answer on. */
    class Request(private val permissions: List<String>, private val callback: OnPermissionCallback) : Fragment() {
        override fun onAttach(context: Context) {
            super.onAttach(context)
            requestPermissions(permissions.toTypedArray(), 1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, names: Array<String>, results: IntArray) {
            val granted = names.filterIndexed { i, _ -> results[i] == PERMISSION_GRANTED }
            val denied = names.toMutableList() - granted.toSet()
            val never = denied.any { !activity.shouldShowRequestPermissionRationale(it) }
            fragmentManager.beginTransaction().remove(this).commit()
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(denied.toMutableList(), never)
        }
    }

    companion object {
        fun j(context: Context, permission: String) = context.checkSelfPermission(permission) == PERMISSION_GRANTED

        fun with(context: Context) = XXPermissions(context)
    }
}
