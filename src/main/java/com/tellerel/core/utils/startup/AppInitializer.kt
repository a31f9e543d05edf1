/*
 * Runs startup of third-party libraries from either an Application or an Activity context,
 * resolves a device identifier into MMKV, and registers one dynamic shortcut. appInit first reads
 * the channel sub-id, defaulting to 0, and builds the AppLog config. The Application branch passes
 * the context as is, while the other branch casts it to Activity. It then initializes the
 * mini-program, verification, Umeng sharing, LitePal and AutoSize libraries. Finally it resolves
 * the stored oaid and reports progress through the numeric listener.
 */
package com.tellerel.core.utils.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Log
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.gushenge.core.GlobalContext
import com.gushenge.core.dao.MMKVConsts
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tellerel.core.MyApplication
import com.tellerel.core.R
import com.tellerel.core.dialog.PrivacyDialogHelper
import com.tellerel.core.pager.weal.vip.VipCentreActivity
import com.tellerel.core.utils.ChannelHolder
import com.tellerel.core.utils.ChannelUtil
import com.shuyu.gsyvideoplayer.d_2
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qqmini.minigame.opensdk.OpenSdkLoginManager
import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import e.e.a.a.b_2
import me.jessyan.autosize.AutoSizeConfig
import org.json.JSONObject
import org.litepal.LitePal
import y.g_2

/**
 * listener is not called at all when an oaid is already stored. It gets 0 once on the supported
 * path, or 1 followed later by 2 on the unsupported path.
 */
fun Context.appInit(listener: (Int) -> Unit) {
    Log.e("TAG", "initApp: " + this.javaClass)
    ChannelUtil.putCoid(this, "coid")
    var sub = MMKVConsts.sub

    Log.e("TAG", "的getChannelMMKVConsts.sub:  " +sub )
    // A missing or empty sub falls back to "0", so InitConfig always receives a non-empty value.
    if(sub.isNullOrEmpty()){
        sub = "0"
    }
    val bdConfiguration = InitConfig(
        "YOUR_APPLOG_APP_ID",
        sub
    ).apply {
        W1(0)
        m1(false)
        t1(false)
        W0(true)
        Q0(true)
        r1(true)
        N0(this@appInit.resources.getString(R.string.app_name))
    }
    AppLog.P0(true)

    if (this is Application) {
        MiniSDK.init(
                this
        ) { Log.e("TAG", "onInitComplete: ")}

        e.e.a.a.c_2.i(this)

        //巨量广告
        com.bytedance.ads.convert.a_2.c().e(this, AppLog.A())


        AppLog.init(this,bdConfiguration)
    } else {
        // Callers must pass an Application or an Activity; any other Context fails this cast.
        val ac = this as Activity
        MiniSDK.init(
                this
        ) { Log.e("TAG", "onInitComplete: ")}

        e.e.a.a.c_2.i(ac.application)
        //巨量广告
        com.bytedance.ads.convert.a_2.c().e(this, AppLog.A())

        AppLog.init(this,bdConfiguration, ac)

    }


    val builder = OpenSdkConfig.Builder().setUseOauth(false)
    OpenSdkLoginManager.init(builder.setWxOpenAppId(MyApplication.wxAppId()).build(this))

    d_2.D().netSpeed
    com.shuyu.gsyvideoplayer.l.e_2.b(com.shuyu.gsyvideoplayer.l.d_2::class.java)

    //极光
    JCollectionAuth.setAuth(this, true);
    JVerificationInterface.init(this, 5000
    ) { code, message -> onVerifyResult(code, message) }

    JVerificationInterface.setDebugMode(false);


    UMConfigure.init(
            this,
            "YOUR_UMENG_APPKEY",
            "umeng",
            UMConfigure.DEVICE_TYPE_PHONE, ""
    )

    PlatformConfig.setWeixin(MyApplication.wxAppId(), MyApplication.wxAppSecret())
    PlatformConfig.setQQZone(MyApplication.qqAppId(), MyApplication.qqAppKey())
    PlatformConfig.setQQFileProvider(packageName + ".fileprovider")
    PlatformConfig.setWXFileProvider(packageName + ".fileprovider")

    Tencent.setIsPermissionGranted(true)

    UMShareAPI.init(this, "YOUR_UMENG_APPKEY")

    UMConfigure.setLogEnabled(true)
    val umShareConfig = UMShareConfig()
    umShareConfig.isNeedAuthOnGetUserInfo(true)
    UMShareAPI.get(this).setShareConfig(umShareConfig)


    g_2.j(GlobalContext.getContext())

    //litepal
    LitePal.initialize(this)



    AutoSizeConfig.getInstance()
            .setCustomFragment(true)
            .setExcludeFontScale(true)
            .setBaseOnWidth(true)


    // The pre-login result only reaches onPreLoginResult, which logs it; nothing here waits for
    // it.
    JVerificationInterface.preLogin(this, 3000
    ) { code, message, content -> onPreLoginResult(code, message, content) }

    //初始化渠道
    MMKVConsts.channel = ChannelHolder.channel

    e.e.a.a.g_2.a()
    // Resolution runs only while no oaid is stored, so once a value is saved later launches skip
    // this whole block.
    if(MMKVConsts.oaid.isNullOrEmpty()){
        // On the supported path the value is stored and listener gets 0 synchronously.
        if(b_2.u(this)){
            MMKVConsts.oaid = e.e.a.a.c_2.f(this)
            Log.e("TAG", "initApp: 支持oaid" + MMKVConsts.oaid )
            listener(0)
        }else{
            //不支持 oaid
            listener(1)
            // listener(1) fires before the privacy dialog appears. The dialog stays up until one
            // of the permission branches below dismisses it.
            val dialog =
                PrivacyDialogHelper.show(
                    this,
                    "用于识别设备，进行信息推送和安全保障等功能。我们申请您的设备权限，您可以选择同意或者拒绝"
                )
            // Without the permission, the result arrives later through the callback. With it
            // already granted, the else branch finishes synchronously.
            if (!XXPermissions.j(
                    this,
                    Permission.READ_PHONE_STATE
                )
            ) {
                Log.e("TAG", "initApp: 不支持oaid 没权限" )
                XXPermissions.with(this)
                    .permission(Permission.READ_PHONE_STATE)
                    .request(object : OnPermissionCallback {
                        // On denial only the value from the d call is stored. On grant the e call
                        // is tried first and falls back to d when it yields null or empty. Both
                        // outcomes end with listener(2).
                        override fun onDenied(
                            permissions: MutableList<String>?,
                            never: Boolean
                        ) {
                            super.onDenied(permissions, never)
                            dialog.dismiss()
                            MMKVConsts.oaid = e.e.a.a.c_2.d(this@appInit)
                            Log.e("TAG", "initApp: 不支持oaid 拒绝" + MMKVConsts.oaid )
                            listener(2)

                        }

                        override fun onGranted(
                            permissions: MutableList<String>?,
                            all: Boolean
                        ) {
                            dialog.dismiss()
                            MMKVConsts.oaid = e.e.a.a.c_2.e(this@appInit)
                            if(MMKVConsts.oaid.isNullOrEmpty()){
                                Log.e("TAG", "initApp: 不支持oaid  GUID 同意" + MMKVConsts.oaid )
                                MMKVConsts.oaid = e.e.a.a.c_2.d(this@appInit)
                            }

                            Log.e("TAG", "initApp: 不支持oaid 同意" + all + MMKVConsts.oaid )
                            listener(2)
                        }
                    })
            } else {
                // Permission is already held, so this branch uses the same e-then-d fallback as
                // onGranted immediately, then calls listener(2).
                dialog.dismiss()
                Log.e("TAG", "initApp: 不支持oaid 有权限" )
                MMKVConsts.oaid = e.e.a.a.c_2.e(this)
                if(MMKVConsts.oaid.isNullOrEmpty()){
                    MMKVConsts.oaid = e.e.a.a.c_2.d(this)
                    Log.e("TAG", "initApp: 不支持oaid  GUID 同意" + MMKVConsts.oaid )
                }
                listener(2)
                Log.e("TAG", "initApp: 不支持oaid 同意" + MMKVConsts.oaid )
            }
        }
    }

    // 判断设备是否支持动态快捷方式
    val shortcutManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        getSystemService(ShortcutManager::class.java)
    } else {
        null
    }
    // The version check is repeated so that ShortcutInfo, which exists from API 25, is only
    // touched where available. Passing a one-element list replaces any dynamic shortcuts set
    // earlier.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

        val shortcut = ShortcutInfo.Builder(this, "test_add")
                .setShortLabel("会员特权")
                .setIcon(Icon.createWithResource(this, R.drawable.icon_home_title3))
                .setIntent(Intent(Intent.ACTION_MAIN, null, this, VipCentreActivity::class.java))
                .build()
        if (shortcutManager != null) {
            shortcutManager.setDynamicShortcuts(listOf(shortcut))
        }

    }

    //bugly
    CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
}

private fun onVerifyResult(code: Int, message: String) {
}

//预取号结果回调
private fun onPreLoginResult(code: Int, message: String, content: JSONObject) {
    Log.e("TAG", "[$code]message=$message")
}
