/*
 * Carries the update prompt text and the behavior code, 2 or 3.
 */
package com.renmetix.app.entertainment.splash.model

class UpdateModel (val updateString:String,val updateMode:Int)
