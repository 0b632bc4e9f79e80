package com.renmetix.app.entertainment.member.model

/**
 * The member API's login answer: the SETE token sent as the Bearer value of member calls.
 */
class LoginResultModel(val token: String = "")
