package com.braberia.ipos.food.database

import androidx.room.Room
import com.braberia.ipos.baseLib.utils.app

object RoomManager {
    private const val DB_NAME = "rong.food.db"

    /**
     * Built once, on first use, with every migration. Main-thread queries are permitted, so DAO
     * calls may run on the UI thread.
     */
    private val _appDatabase by lazy {
        Room.databaseBuilder(app.baseContext, AppDatabase::class.java, DB_NAME)
            .addMigrations(AppDatabase.MIGRATION_1_2,AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6)
            .allowMainThreadQueries()
            .build()
    }
    fun appDatabase(): AppDatabase = _appDatabase
}
