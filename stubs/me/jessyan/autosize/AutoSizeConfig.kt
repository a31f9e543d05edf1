// Replacement for the AndroidAutoSize library: keeps its settings.
package me.jessyan.autosize

object AutoSizeConfig {
    /**
     * The settings are only recorded here, while AndroidAutoSize uses them to scale screen
     * density.
     */
    val settings = HashMap<String, Boolean>()

    fun getInstance() = this
    fun setCustomFragment(value: Boolean) = apply { settings["customFragment"] = value }
    fun setExcludeFontScale(value: Boolean) = apply { settings["excludeFontScale"] = value }
    fun setBaseOnWidth(value: Boolean) = apply { settings["baseOnWidth"] = value }
}
