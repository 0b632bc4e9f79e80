/*
 * Supplies the concrete SeteDatabase to the base class. It gives an open delegate built on this
 * instance and an invalidation tracker watching the single table picture_cache with two empty
 * maps. It declares no auto-migrations or migration specs, lists PictureDao with an empty
 * converter list, and serves pictureDao from the value held in _pictureDao.
 */
package com.renmetix.app.entertainment.core.database

import kotlin.reflect.KClass

import unnamed.DaoLambda
import unnamed.OpenDelegate
import unnamed.PictureCacheOpenDelegate
import unnamed.PictureDao
import unnamed.SynchronizedLazy
import unnamed.TableInvalidationTracker

internal class SeteDatabase_Impl : SeteDatabase() {
    private val _pictureDao: SynchronizedLazy = SynchronizedLazy(DaoLambda(this, (9).toByte()))

    override fun createAutoMigrations(map: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun createInvalidationTracker(): TableInvalidationTracker {
        val linkedHashMap = LinkedHashMap<String, String>()
        val linkedHashMap2 = LinkedHashMap<String, Set<String>>()
        return TableInvalidationTracker(this, linkedHashMap, linkedHashMap2, "picture_cache")
    }

    override fun createOpenDelegate(): OpenDelegate = PictureCacheOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecs() = LinkedHashSet<KClass<*>>()

    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val linkedHashMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        linkedHashMap[PictureDao::class] = emptyList()
        return linkedHashMap
    }

    /**
     * The held value is cast here, so any value that is not a PictureDao throws ClassCastException
     * on this call.
     */
    override fun pictureDao(): PictureDao = _pictureDao.getValue() as PictureDao
}
