package com.renmetix.app.settools.api

import com.renmetix.app.entertainment.api.APIManager
import com.renmetix.app.settools.keycloak.LoginType
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.model.ProfileModel
import io.reactivex.Single
import java.net.URLEncoder

/**
 * Keycloak sign-in: the realm and client are chosen by init, the URLs follow them.
 */
object BaseApiService {

    private const val SETE_REALM_URL =
        "https://auth.media.example/realms/sete/protocol/openid-connect/"
    private const val SETE_CLIENT_ID = "sete-app"
    private const val SETE_REDIRECT_URI = "seteapp://login"

    private var realmUrl: String = SETE_REALM_URL

    var keycloakClientId: String = SETE_CLIENT_ID
        private set
    var redirectUri: String = SETE_REDIRECT_URI
        private set

    val keycloakLoginUrl: String
        get() = APIManager.hostOf(
            realmUrl + "auth?client_id=" + URLEncoder.encode(keycloakClientId, "UTF-8") +
                "&redirect_uri=" + URLEncoder.encode(redirectUri, "UTF-8") +
                "&response_type=code&scope=openid"
        )

    fun init(loginType: LoginType, isTest: Boolean) {
        when (loginType) {
            LoginType.SETE -> {
                realmUrl = SETE_REALM_URL
                keycloakClientId = SETE_CLIENT_ID
                redirectUri = SETE_REDIRECT_URI
            }
        }
    }

    fun getToken(params: HashMap<String, String>): Single<KeycloakTokenModel> =
        getApi().getToken(params)

    fun getProfile(header: Map<String, String>): Single<ProfileModel> =
        getApi().getProfile(header)

    fun logout(header: HashMap<String, String>, body: HashMap<String, String>): Single<String> =
        getApi().logout(header, body)

    private fun getApi(): KeycloakAPI =
        APIManager.getRetrofit(realmUrl).create(KeycloakAPI::class.java)
}
