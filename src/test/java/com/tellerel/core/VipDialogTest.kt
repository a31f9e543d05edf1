/*
 * Opens the VIP dialog over a VipCentreActivity and drives it: the privilege's contentUrl is
 * loaded in the WebView. A JavaScript alert "go" dismisses the dialog and runs the listener, while
 * any other alert leaves it open. The close button dismisses without running the listener and,
 * once the main looper runs, the package-level dialog reference becomes null.
 */
package com.tellerel.core

import android.os.Looper
import android.webkit.JsResult
import android.widget.Button
import com.gushenge.core.beans.VipQuanYiBean
import com.tellerel.core.dialog.showVipDialog
import com.tellerel.core.pager.weal.vip.VipCentreActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.webkit.WebView as SystemWebView
import com.tencent.smtt.sdk.WebView as X5WebView

@RunWith(RobolectricTestRunner::class)
class VipDialogTest {
    private val url = "https://example.com/vip"
    private var ran = false
    /**
     * Each test gets a fresh activity and dialog; the latest dialog shown is the VIP one.
     */
    private val dialog = Robolectric.buildActivity(VipCentreActivity::class.java).setup().get()
        .showVipDialog(VipQuanYiBean(url)) { ran = true }.let { ShadowDialog.getLatestDialog() }
    /**
     * The X5 WebView wraps a system WebView, whose shadow records the loaded URL and the chrome
     * client.
     */
    private val web = dialog.requireViewById<X5WebView>(R.id.webView).view as SystemWebView

    private fun alert(message: String) =
        shadowOf(web).webChromeClient.onJsAlert(web, url, message, JsResult(JsResult.ResultReceiver {}))

    @Test
    fun goAlertDismissesAndRunsListener() {
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(alert("hello"))
        assertTrue(dialog.isShowing)
        assertFalse(ran)
        assertTrue(alert("go"))
        assertFalse(dialog.isShowing)
        assertTrue(ran)
    }

    @Test
    fun closeButtonDismisses() {
        dialog.requireViewById<Button>(R.id.closeButton).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(ran)
        // Idling the main looper runs the work the dismissal posted; only then is the reference
        // expected to be null.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(com.tellerel.core.dialog.dialog)
    }
}
