/*
 * String key constants for member post parameters, reachable through the companion object.
 */
package com.renmetix.app.settools.keycloak

class MemberPostParam {
    companion object {
        val REGISTER_SOURCE = "RegisterSource"
        val SOCIAL_USER_INFO = "SocialUserInfo"
        val ACCESS_TOKEN = "AccessToken"
    }
}
