/*
 * Keeps the application context, never a passed Activity, for code that has none; calling
 * getContext before init throws, since the lateinit field is unset.
 */
package com.gushenge.core

import android.content.Context

/** The application context, set by MyApplication when the app starts. */
object GlobalContext {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context = context
}
