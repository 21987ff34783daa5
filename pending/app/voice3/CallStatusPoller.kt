package app.voice3

    public constructor(store: q3.x_2, cachedVersion: Int, kind: Int) : this(kind, store, cachedVersion)

            1 -> {
                val store = target as q3.x_2
                val requireLock = input as Boolean
                // A failed read becomes a read error tagged with the data version
                val result: q3.f0_2 = try {
                    q3.x_2.g(store, requireLock)
                } catch (e: Throwable) {
                    // When a lock is held the version comes from store.h(); otherwise the cached
                    // version is used.
                    q3.a0_2(if (requireLock) store.h().a() else cachedVersion, e)
                }
                return Pair(result, requireLock)
            }
            else -> {
                val store = target as q3.x_2
                val locked = input as Boolean
                val data = store.j()
                val version = if (locked) store.h().a() else cachedVersion
                // A null data value gets the hash 0.
                return q3.c_2(data?.hashCode() ?: 0, version, data)
            }
        }
    }
}
