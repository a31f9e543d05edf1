// Stand-in for JIGUANG's data collection switch: accepts the call.
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    fun setAuth(context: Context, auth: Boolean) {}
}
