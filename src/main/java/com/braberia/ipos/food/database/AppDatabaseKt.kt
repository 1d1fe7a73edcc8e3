package com.braberia.ipos.food.database

/**
 * Resolved on first access under a lock, so concurrent first callers share one instance.
 */
val appDatabase: AppDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { roomManager.appDatabase() }

/** The form most callers use; the JVM name keeps it apart from the property getter. */
@JvmName("appDatabaseOf")
fun getAppDatabase() = appDatabase
