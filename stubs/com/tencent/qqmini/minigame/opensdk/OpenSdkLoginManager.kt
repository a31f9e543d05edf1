// Stand-in for the mini-game host's sign-in: accepts the call.
package com.tencent.qqmini.minigame.opensdk

import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig

object OpenSdkLoginManager {
    fun init(config: OpenSdkConfig) {}
}
