package com.renmetix.app.settools.keycloak

enum class LoginType {
    SETE
}
