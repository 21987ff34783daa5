// Stand-in: LifecycleOwner under its obfuscated name (used as a type only).
package androidx.lifecycle

typealias w_2 = LifecycleOwner
