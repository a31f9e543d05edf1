package com.gushenge.core.beans

/** A VIP privilege: its page is shown by showVipDialog. */
data class VipQuanYiBean(val contentUrl: String)
