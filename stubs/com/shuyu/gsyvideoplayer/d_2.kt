// Stand-in for the GSY video player (a renderer): accepts the call.
package com.shuyu.gsyvideoplayer

class d_2 {
    val netSpeed = 0L

    companion object {
        fun D() = d_2()
    }
}
