/*
 * Keeps one process-wide Room database named "database", built on the first call from the
 * application context.
 */
package com.cz.APlusPlayerTV.RoomDatabse;

import android.content.Context;

import dao.MediaDao;

import androidx.room.RoomDatabase;

public abstract class RoomDB extends RoomDatabase {

    public static RoomDB instance;

    public abstract MediaDao getDao();

    public static synchronized RoomDB getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<RoomDB> builder = new RoomDatabase.Builder<>(applicationContext, RoomDB.class, "database");
            builder.allowMainThreadQueries();
            // On a schema version change with no migration, the tables are dropped and recreated,
            // so all saved rows are lost.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();

        }
        return instance;
    }
}
