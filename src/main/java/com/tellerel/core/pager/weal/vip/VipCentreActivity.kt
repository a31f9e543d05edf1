package com.tellerel.core.pager.weal.vip

import android.app.Activity

/** The VIP centre, opened by the shortcut "会员特权". */
class VipCentreActivity : Activity()
