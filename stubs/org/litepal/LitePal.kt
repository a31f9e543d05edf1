// Replacement for the LitePal database library: keeps the context that it is initialised with.
package org.litepal

import android.content.Context

object LitePal {
    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context
    }
}
