// Stand-in for UMeng's share and sign-in service: accepts the calls.
package com.umeng.socialize

import android.content.Context

/**
 * Drops these settings, unlike UMeng's PlatformConfig, which stores them for each platform.
 */
object PlatformConfig {
    fun setWeixin(appId: String, appSecret: String) {}
    fun setQQZone(appId: String, appKey: String) {}
    fun setQQFileProvider(authority: String) {}
    fun setWXFileProvider(authority: String) {}
}

class UMShareConfig {
    fun isNeedAuthOnGetUserInfo(need: Boolean) {}
}

class UMShareAPI {
    fun setShareConfig(config: UMShareConfig) {}

    companion object {
        fun init(context: Context, appKey: String) {}
        fun get(context: Context) = UMShareAPI()
    }
}
