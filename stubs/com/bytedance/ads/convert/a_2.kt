// Stand-in for ByteDance's ad conversion service: accepts the call.
package com.bytedance.ads.convert

import android.content.Context

class a_2 {
    fun e(context: Context, appLog: Any?) {}

    companion object {
        fun c() = a_2()
    }
}
