package com.cz.APlusPlayerTV.RoomDatabse;

import android.content.Context;

import dao.MediaDao;

import x0.p_2;

public abstract class RoomDB extends p_2 {

    public static RoomDB instance;

    public abstract MediaDao getDao();

    /**
     * Lazy singleton. Synchronization keeps two threads from each building a database. The
     * application context is used so the cached instance never holds on to the caller, such as an
     * Activity.
     */
    public static synchronized RoomDB getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            p_2.a_2 builder = new p_2.a_2(applicationContext, RoomDB.class, "database");
            builder.f = true;
            builder.g = false;
            builder.h = true;
            instance = (RoomDB) builder.a();

        }
        return instance;
    }
}
