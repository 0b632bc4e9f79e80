/*
 * Open base class holding a result flag and message for member responses.
 */
package com.renmetix.app.settools.keycloak.model

open class BaseMemberResponse {
    var result: Boolean = false
    var msg: String = ""
    val errorCode = -1
}
