/*
 * Five summary-item kinds, from Decision to Deadline, with a cached Kotlin EnumEntries list in
 * declaration order.
 */
package com.nortador.premium.data.local.entity;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SummaryItemSection {
    Decision,
    NextStep,
    FollowUp,
    Contact,
    Deadline;

    /**
     * Created once at class initialization, so every getEntries call shares this list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
