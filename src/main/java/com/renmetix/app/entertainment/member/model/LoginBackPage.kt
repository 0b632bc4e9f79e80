package com.renmetix.app.entertainment.member.model

import android.os.Bundle
import com.renmetix.app.entertainment.setting.SettingActivity

/**
 * Where the login flow returns to; the settings page unless a caller sets another.
 */
class LoginBackPage(
    var bundle: Bundle? = null,
    var backClass: Class<*> = SettingActivity::class.java
)
