/*
 * Checks under Robolectric what the app start leaves behind: the channel values, the AppLog
 * channel and one shortcut to the VIP centre. It also checks how appInit chooses MMKVConsts.oaid
 * when called from an Activity. The callback's codes are recorded in order: 0 when an OAID is
 * offered, 1 when the permission dialog opens and 2 after the answer, and a stored oaid skips them
 * all. The oaid is the offered OAID, else the device id when READ_PHONE_STATE is held, else the
 * kept GUID.
 */
package com.tellerel.core

import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES
import android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS
import android.content.pm.ShortcutManager
import android.provider.Settings
import android.telephony.TelephonyManager
import com.bytedance.applog.AppLog
import com.gushenge.core.dao.MMKVConsts
import com.tellerel.core.pager.weal.vip.VipCentreActivity
import com.tellerel.core.utils.startup.appInit
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    /**
     * Robolectric creates the manifest's application and calls onCreate before each test, so
     * appInit has already run once with the Application as context.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
    private val codes = mutableListOf<Int>()

    /**
     * single throws unless appInit registered exactly one dynamic shortcut.
     */
    private fun shortcut() = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single()

    /**
     * Gives the GUID kept in the "e.e.a.a" preferences, creating and saving one on the first call;
     * matching it shows the fallback was taken.
     */
    private fun guid() = e.e.a.a.c_2.d(app)

    @Test
    fun appStart() {
        assertTrue(app is MyApplication)
        assertEquals("official", MMKVConsts.channel)
        assertEquals("1001", MMKVConsts.sub)
        // AppLog starts with the same value as sub; emptyCoidGivesZero shows that an empty coid
        // entry turns the channel into "0".
        assertEquals("1001", AppLog.config!!.channel)
        // From the Application no permission can be asked, and with no OAID offered the kept GUID
        // is stored.
        assertEquals(guid(), MMKVConsts.oaid)
        assertEquals("test_add", shortcut().id)
        assertEquals("会员特权", shortcut().shortLabel)
    }

    @Test
    fun emptyCoidGivesZero() {
        // Edits the installed package's meta-data in place, so the next appInit reads an empty
        // coid.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("coid", "")
        app.appInit {}
        assertEquals("0", AppLog.config!!.channel)
    }

    @Test
    fun shortcutOpensVipCentre() {
        // Resolving the shortcut's intent only succeeds if it targets an activity the manifest
        // declares.
        val target = app.packageManager.resolveActivity(shortcut().intent!!, 0)!!.activityInfo
        assertEquals(VipCentreActivity::class.java.name, target.name)
    }

    private fun startFromActivity(oaid: String? = null): Activity {
        // Null clears any stored oaid so that the whole oaid flow runs; a value makes it skip the
        // flow.
        MMKVConsts.oaid = oaid
        // setup brings the activity to resumed, so a dialog can be shown over it; each code the
        // callback gets is appended to codes.
        return Robolectric.buildActivity(VipCentreActivity::class.java).setup().get().apply { appInit { codes += it } }
    }

    private fun answer(activity: Activity, result: Int) {
        val data = Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(READ_PHONE_STATE))
            .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result))
        // Hands the permission answer back to the Activity through the intent the request started;
        // result 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
    }

    @Test
    fun offeredOaidIsStored() {
        // The offered OAID is read from the secure setting "oaid".
        Settings.Secure.putString(app.contentResolver, "oaid", "OAID-1")
        startFromActivity()
        // Only code 0 arrives: an offered OAID needs no permission dialog.
        assertEquals(listOf(0), codes)
        assertEquals("OAID-1", MMKVConsts.oaid)
    }

    @Test
    fun grantedPermissionGivesDeviceIdOrElseGuid() {
        telephony.setDeviceId("IMEI-1")
        val activity = startFromActivity()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf(1), codes)
        // Granting must come before the answer, because the device id is read only while
        // checkSelfPermission reports the permission held.
        shadowOf(app).grantPermissions(READ_PHONE_STATE)
        answer(activity, 0)
        assertEquals(listOf(1, 2), codes)
        assertEquals("IMEI-1", MMKVConsts.oaid)
        assertFalse(dialog.isShowing)
        // Already granted, no device id: no request, the GUID.
        telephony.setDeviceId(null)
        startFromActivity()
        // Code 1 is still reported even though nothing is asked, and the dialog is dismissed again
        // by the time code 2 arrives.
        assertEquals(listOf(1, 2, 1, 2), codes)
        assertEquals(guid(), MMKVConsts.oaid)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun deniedPermissionGivesGuid() {
        answer(startFromActivity(), -1)
        assertEquals(listOf(1, 2), codes)
        assertEquals(guid(), MMKVConsts.oaid)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun storedOaidSkipsTheFlow() {
        // A stored oaid ends the oaid step before any callback, and the value is left as it was.
        startFromActivity("kept")
        assertEquals(emptyList<Int>(), codes)
        assertEquals("kept", MMKVConsts.oaid)
    }
}
