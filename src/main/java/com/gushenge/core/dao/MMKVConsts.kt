/*
 * Each property maps to the string stored under its own name in the private preferences file
 * "mmkv". The value is read afresh on every get, so GlobalContext must be initialised before any
 * access.
 */
package com.gushenge.core.dao

import android.content.Context
import com.gushenge.core.GlobalContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Values kept across starts, in the app's SharedPreferences. */
object MMKVConsts {
    var sub: String? by Kept
    var oaid: String? by Kept
    var channel: String? by Kept

    private object Kept : ReadWriteProperty<Any, String?> {
        private val store
            get() = GlobalContext.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            store.getString(property.name, null)

        /**
         * apply writes to disk in the background but the new value is visible at once; assigning
         * null removes the key.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
            store.edit().putString(property.name, value).apply()
    }
}
