package com.renmetix.app.settools.api

import com.google.gson.Gson

object DataParser {
    val gson: Gson = Gson()
}
