// Stand-in for the mini-game host's sign-in config: accepts the calls.
package com.tencent.qqmini.minigame.opensdk.config

import android.content.Context

class OpenSdkConfig {
    class Builder {
        fun setUseOauth(value: Boolean) = this
        fun setWxOpenAppId(value: String) = this
        fun build(context: Context) = OpenSdkConfig()
    }
}
