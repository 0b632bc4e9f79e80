/*
 * Pairs an untyped payload with an integer type; both fields are var and can be reassigned.
 */
package com.renmetix.app.entertainment.live.model

data class ProgramsData(
     var data: Any,
     var type: Int
)
