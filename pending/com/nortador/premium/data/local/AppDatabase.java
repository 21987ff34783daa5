package com.nortador.premium.data.local;

import androidx.room.RoomDatabase;

import com.nortador.premium.data.local.dao.AuditDao;
import com.nortador.premium.data.local.dao.CallCaseDao;

/**
 * A Room database that exposes the call case, audit and voice profile DAOs. Room supplies the
 * implementation.
 */
public abstract class AppDatabase extends RoomDatabase {
    
    
    public AppDatabase() {
    }
    
    public abstract CallCaseDao callCaseDao();
    
    public abstract AuditDao auditDao();
    
    public abstract VoiceProfileDao voiceProfileDao();
    
}
