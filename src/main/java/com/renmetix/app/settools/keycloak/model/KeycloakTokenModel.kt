package com.renmetix.app.settools.keycloak.model

/**
 * Description : GET Keycloak Token
 * <p/>
 * The constructor arguments are not stored; the fields start empty and are filled by deserialization.
 */
class KeycloakTokenModel(
    access_token: String = "",
    expires_in: Int = 0,
    refresh_expires_in: Int = 0,
    refresh_token: String = ""
) {
    /**
     * Sent as the Bearer value for profile and logout calls; stays empty until filled.
     */
    val access_token: String = "" //Token String

    var expires_in: Int = 0 //Expire Time
        private set

    var refresh_expires_in: Int = 0
        private set

    val refresh_token: String = ""
}
