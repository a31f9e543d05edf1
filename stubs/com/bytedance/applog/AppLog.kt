// Stand-in for ByteDance's AppLog analytics service: accepts the calls and keeps the config it is started with.
package com.bytedance.applog

import android.app.Activity
import android.content.Context

class InitConfig(val appId: String, val channel: String?) {
    fun W1(value: Int) {}
    fun m1(value: Boolean) {}
    fun t1(value: Boolean) {}
    fun W0(value: Boolean) {}
    fun Q0(value: Boolean) {}
    fun r1(value: Boolean) {}
    fun N0(value: String) {}
}

object AppLog {
    var config: InitConfig? = null
        private set

    fun P0(value: Boolean) {}

    fun A(): Any? = null

    fun init(context: Context, config: InitConfig, activity: Activity? = null) {
        this.config = config
    }
}
