/*
 * Two point-section kinds, Priority and Risk, with their Kotlin EnumEntries list exposed in
 * declaration order.
 */
package com.nortador.premium.data.local.entity;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum StrategyPointSection {
    Priority,
    Risk;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
