// Stand-in for JIGUANG's phone number sign-in service: unavailable here, so it answers with a failure code.
package cn.jiguang.verifysdk.api

import android.content.Context
import org.json.JSONObject

object JVerificationInterface {
    fun init(context: Context, timeout: Int, listener: (Int, String) -> Unit) = listener(-1, "unavailable")

    fun setDebugMode(debug: Boolean) {}

    fun preLogin(context: Context, timeout: Int, listener: (Int, String, JSONObject) -> Unit) =
        listener(-1, "unavailable", JSONObject())
}
