/*
 * A Room database that exposes three DAOs; Room generates the concrete subclass that implements
 * the abstract getters. build opens the named file, registers the LEVEL_1 to LEVEL_5 steps that
 * chain versions 1 to 6, and adds DatabaseCallback.
 */
package com.nortador.premium.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.level.DatabaseCallback;
import app.level.LevelConstants;

import com.nortador.premium.data.local.dao.AuditDao;
import com.nortador.premium.data.local.dao.CallCaseDao;

public abstract class AppDatabase extends RoomDatabase {
    
    
    public AppDatabase() {
    }
    
    public abstract CallCaseDao callCaseDao();
    
    public abstract AuditDao auditDao();
    
    public abstract VoiceProfileDao voiceProfileDao();

    /**
     * The app's one database file, with the five schema steps and the search-index callback. The
     * singleton component calls this once.
     */
    public static AppDatabase build(Context context) {
        // Room chains the steps from the stored version, so a version 3 file runs LEVEL_3, LEVEL_4
        // and LEVEL_5 in order. With no fallback configured, a version that has no path makes Room
        // throw instead of recreating the file.
        return Room.databaseBuilder(context, AppDatabase.class, "ai_call_assistant.db")
                .addMigrations(LevelConstants.LEVEL_1, LevelConstants.LEVEL_2, LevelConstants.LEVEL_3,
                        LevelConstants.LEVEL_4, LevelConstants.LEVEL_5)
                .addCallback(new DatabaseCallback())
                .build();
    }
    
}
