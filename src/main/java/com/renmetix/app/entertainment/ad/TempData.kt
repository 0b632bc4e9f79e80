/*
 * Process-wide singleton holding shared mutable state: basic settings, the member profile, the
 * loaded ad list and the page to return to after login. The two nullable fields stay null until
 * assigned, and the ad list starts empty.
 */
package com.renmetix.app.entertainment.ad

import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.member.model.LoginBackPage
import com.renmetix.app.entertainment.member.model.MemberInfoModel
import com.renmetix.app.entertainment.splash.model.BasicSettingModel

/**
 * 暫存資料
 */
object TempData {
    var basicSettingModel: BasicSettingModel? = null
    var mMemberProfile: MemberInfoModel? = null
    var allAdData = ArrayList<AdModel>()
    var loginBackPage = LoginBackPage()
}
