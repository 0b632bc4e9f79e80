/*
 * Groups the response's activity entries into three lists: plan, promoting and channel.
 */
package com.renmetix.app.entertainment.setting.model

import java.util.ArrayList

data class MemberActiveList(
    val plan: ArrayList<MemberActiveData>,
    val promoting: ArrayList<MemberActiveData>,
    val channel: ArrayList<MemberActiveData>
)
