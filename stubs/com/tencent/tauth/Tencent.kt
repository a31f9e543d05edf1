// Stand-in for Tencent's QQ sign-in: accepts the call.
package com.tencent.tauth

object Tencent {
    fun setIsPermissionGranted(granted: Boolean) {}
}
