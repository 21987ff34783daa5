/*
 * Room type converters that store each enum as its constant name string and read it back with
 * valueOf. Each enum has a same-named pair of overloads that differ only by parameter type.
 */
package com.nortador.premium.data.local

import androidx.room.TypeConverter
import app.support.CallCategory
import app.support.CaseStatus
import app.support.DocumentType
import app.support.Language
import app.support.Priority
import app.support.Speaker

class RoomConverters {
    @TypeConverter
    fun callCategory(value: CallCategory): String = value.name

    @TypeConverter
    fun caseStatus(value: CaseStatus): String = value.name

    @TypeConverter
    fun documentType(value: DocumentType): String = value.name

    @TypeConverter
    fun priority(value: Priority): String = value.name

    @TypeConverter
    fun speaker(value: Speaker): String = value.name

    @TypeConverter
    fun supportedLanguage(value: Language): String = value.name

    /**
     * valueOf throws IllegalArgumentException for a stored name with no matching constant, so
     * renaming or removing an enum constant breaks reading existing rows.
     */
    @TypeConverter
    fun callCategory(value: String): CallCategory = CallCategory.valueOf(value)

    @TypeConverter
    fun caseStatus(value: String): CaseStatus = CaseStatus.valueOf(value)

    @TypeConverter
    fun documentType(value: String): DocumentType = DocumentType.valueOf(value)

    @TypeConverter
    fun priority(value: String): Priority = Priority.valueOf(value)

    @TypeConverter
    fun speaker(value: String): Speaker = Speaker.valueOf(value)

    @TypeConverter
    fun supportedLanguage(value: String): Language = Language.valueOf(value)
}
