/*
 * Signals a failed account login as a message-less IllegalStateException.
 */
package com.renmetix.app.entertainment.member.data

class AccountLoginException: IllegalStateException()
