/*
 * Reads the application's manifest meta-data: putCoid copies one entry into MMKVConsts.sub, and
 * ChannelHolder reads the "channel" entry afresh on each access.
 */
package com.tellerel.core.utils

import android.content.Context
import android.content.pm.PackageManager
import com.gushenge.core.GlobalContext
import com.gushenge.core.dao.MMKVConsts

/** The channel information: the application's <meta-data> in the manifest. */
private fun channelInfo(context: Context, key: String): String? =
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.get(key)?.toString()

object ChannelUtil {
    /** The channel information's entry [key] becomes MMKVConsts.sub. */
    fun putCoid(context: Context, key: String) {
        // A missing entry, or no meta-data at all, stores null, which removes sub. A numeric
        // manifest value comes back as an Integer and is stored through toString, so 1001 becomes
        // "1001".
        MMKVConsts.sub = channelInfo(context, key)
    }
}

object ChannelHolder {
    val channel: String?
        get() = channelInfo(GlobalContext.getContext(), "channel")
}
