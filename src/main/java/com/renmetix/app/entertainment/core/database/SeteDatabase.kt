/*
 * Declares the app database, whose one accessor returns the picture DAO.
 */
package com.renmetix.app.entertainment.core.database

import unnamed.PictureDao
import unnamed.RoomDatabaseBase

abstract class SeteDatabase : RoomDatabaseBase() {
    abstract fun pictureDao(): PictureDao
}
