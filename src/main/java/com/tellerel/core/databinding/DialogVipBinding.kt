/*
 * Holds the dialog_vip views, found once by id when the binding is built, and the privilege whose
 * page the dialog shows; requireViewById throws if either id is missing.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.Button
import com.gushenge.core.beans.VipQuanYiBean
import com.tellerel.core.R
import com.tencent.smtt.sdk.WebView

/** The binding of layout/dialog_vip, as data binding would generate it. */
class DialogVipBinding(val root: View) {
    val webView: WebView = root.requireViewById(R.id.webView)
    val closeButton: Button = root.requireViewById(R.id.closeButton)
    var vip: VipQuanYiBean? = null
}
