package com.renmetix.app.settools.keycloak.model

/**
 * Description : GET Keycloak Profile
 * <p/>
 * The constructor arguments are not stored; the fields start empty and are filled by deserialization.
 */
class ProfileModel(
    sub: String = "",
    email_verified: Boolean = false,
    birthdate: String = "",
    gender: String = "",
    updated_at: String = "",
    nickname: String = "",
    name: String = "",
    preferred_username: String = "",
    locale: String = "",
    given_name: String = "",
    family_name: String = "",
    email: String = ""
) {
    /**
     * Every field defaults to an empty string or false, never null, so readers need no null
     * checks.
     */
    val sub: String = ""

    /**
     * The private setter keeps callers from changing this value.
     */
    var email_verified: Boolean = false
        private set

    val birthdate: String = ""
    val gender: String = ""
    val updated_at: String = ""
    val nickname: String = ""
    val name: String = ""
    val preferred_username: String = ""
    val locale: String = ""
    val given_name: String = ""
    val family_name: String = ""
    val email: String = ""
}
