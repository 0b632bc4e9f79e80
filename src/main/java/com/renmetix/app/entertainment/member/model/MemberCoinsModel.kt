/*
 * This is the coin balance response; the count sits under getObject and defaults to 0.
 */
package com.renmetix.app.entertainment.member.model

class MemberCoinsModel(val getObject: Coins = Coins()) {

    class Coins(val coins: Int = 0)
}
