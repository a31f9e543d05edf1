// Stand-in for the GSY video player's player factory and its player: accepts the call.
package com.shuyu.gsyvideoplayer.l

object e_2 {
    fun b(playerClass: Class<*>) {}
}

class d_2
