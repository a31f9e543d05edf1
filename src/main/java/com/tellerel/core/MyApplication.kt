/*
 * Stores the context before appInit runs, because the values appInit fills in MMKVConsts are read
 * and written through GlobalContext.
 */
package com.tellerel.core

import android.app.Application
import com.gushenge.core.GlobalContext
import com.tellerel.core.utils.startup.appInit

/** The app's start: the host creates it from the manifest. */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        GlobalContext.init(this)
        appInit { }
    }

    companion object {
        fun wxAppId() = "YOUR_WX_APP_ID"
        fun wxAppSecret() = "YOUR_WX_APP_SECRET"
        fun qqAppId() = "YOUR_QQ_APP_ID"
        fun qqAppKey() = "YOUR_QQ_APP_KEY"
    }
}
