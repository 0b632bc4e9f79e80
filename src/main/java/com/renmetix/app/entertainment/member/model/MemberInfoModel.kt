/*
 * This is the member info response, with the profile under getObject, plus the row type used for
 * profile columns.
 */
package com.renmetix.app.entertainment.member.model

import com.google.gson.annotations.SerializedName

/**
 * Profile values are strings; their JSON keys are the ids of res/xml/member_profile_columns.
 */
class MemberInfoModel(val getObject: MemberObject = MemberObject()) {

    /**
     * Gender maps from a capitalised JSON key, while the other keys match the field names.
     */
    class MemberObject(
        val id: Int = 0,
        val subId: String = "",
        val userName: String = "",
        val snapShot: String = "",
        val memberCoins: MemberCoinsModel.Coins = MemberCoinsModel.Coins(),
        val email: String = "",
        @SerializedName("Gender") val gender: String = "",
        val birthday: String = "",
        val phone: String = ""
    )

    /**
     * One profile row: id names the column, type defaults to 1 and value to empty.
     */
    class MemberProfileColumn {
        var id: String? = null
        var type: Int = 1
        var value: String = ""
    }
}
