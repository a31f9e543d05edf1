/*
 * Shows a centered, full-width dialog whose body is a WebView loading the bean's content URL.
 * showVipDialog builds the view, stores the new dialog in the shared top-level field and shows it.
 * The page can close the dialog and trigger the caller's callback by raising a JavaScript alert
 * whose message is exactly go; the close button only dismisses. Both paths dismiss through the
 * shared field.
 */
package com.tellerel.core.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.gushenge.core.beans.VipQuanYiBean
import com.tellerel.core.R
import com.tellerel.core.databinding.DialogVipBinding
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

/**
 * Holds the most recently shown dialog. Each show overwrites it, so the alert handler and close
 * button of an older dialog dismiss the newest one instead.
 * It is cleared when that dialog is dismissed.
 */
var dialog: AlertDialog? = null
    private set

@SuppressLint("ClickableViewAccessibility")
private fun buildView(ctx: Activity, vip: VipQuanYiBean, listener: () -> Unit): View {

    // With a null parent the root's own layout parameters are not applied, so the width is set on
    // the dialog window in showVipDialog instead.
    val dialogBinding: DialogVipBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx),
            R.layout.dialog_vip,
            null,
            false
    )
    dialogBinding.vip=vip
    val webSettings: WebSettings = dialogBinding.webView.settings
    webSettings.allowFileAccess = true
    webSettings.setSupportZoom(true)

    webSettings.builtInZoomControls = true
    //设置webView的缓存方式
    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
    //是否允许有DomStorage
    webSettings.domStorageEnabled = true
    //开启对数据库的操作
    webSettings.databaseEnabled = true
    //是否开启js支持
    webSettings.javaScriptEnabled = true
    //加载url
    dialogBinding.webView.loadUrl(vip.contentUrl)
    webSettings.mediaPlaybackRequiresUserGesture = false

    dialogBinding.webView.setWebChromeClient(object : WebChromeClient() {
        // Every alert is consumed: cancelling the result and returning true keeps the engine from
        // drawing its own alert box. Only the exact message go dismisses the dialog and then calls
        // listener, in that order.
        override fun onJsAlert(
            webView: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            Log.e("TAG", "onJsAlert: $message" )
            // 拦截alert事件，消息为go时关闭弹窗并回调
            if(message=="go"){
                dialog?.dismiss()
                listener()
            }

            result?.cancel()
            return true
        }

    });


    dialogBinding.closeButton.setOnClickListener { view ->
        dismissDialog(
            view
        )
    }

    return dialogBinding.root
}

private fun dismissDialog(view: View) {
    dialog?.dismiss()
}

fun Activity.showVipDialog(
    vip: VipQuanYiBean,
    listener: () -> Unit
) {
    val view = buildView(this, vip,listener)
    dialog = AlertDialog.Builder(this, R.style.kyzhGuestLoginDialog)
        .setView(view)
        .create()
    // The identity check keeps a dismissal of an older dialog from clearing the field after a
    // newer dialog has replaced it.
    dialog?.setOnDismissListener { if (dialog === it) dialog = null }
    val window = dialog?.window
    window?.setBackgroundDrawableResource(android.R.color.transparent)
    val wl = window?.attributes
    window?.setGravity(Gravity.CENTER)
    wl?.width = resources.displayMetrics.widthPixels
    // Writing the attributes back is what applies the full-screen pixel width; the height stays as
    // created.
    window?.attributes = wl
    dialog?.show()
}
