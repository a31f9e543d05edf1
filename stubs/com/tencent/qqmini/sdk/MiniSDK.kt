// Stand-in for Tencent's mini-game host: init completes at once.
package com.tencent.qqmini.sdk

import android.content.Context

object MiniSDK {
    fun init(context: Context, onInitComplete: () -> Unit) = onInitComplete()
}
