/*
 * Gathers helpers for a Compose screen. The plain helpers cover font weight choice, reflective
 * platform lookups for emoji sets and trace tags, unsigned parsing, interpolation, float packing,
 * Bundle building, index checks, a cube-root estimate and an account check that turns outcomes
 * into success or failure values. The composable functions build a lazy vertical list, a next-step
 * card, its action button and collapsible sections. Each composable merges the caller's changed
 * bits with composer queries into a flag word, skips its body when the flags allow, and caches
 * objects between passes. Each then hands its original arguments to a restart scope. NextStepCard
 * calls NextStepActionButton and ExpandableSection and passes its own flag bits down, and
 * createFailure builds the q6.l_2 values whose a field throwOnFailure rethrows.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.Trace
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * The class is abstract only because of createTypeface. Every other member sits in the companion
 * object and needs no instance.
 */
abstract class ComposeUiUtils {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    open fun selectClosestFontWeight(fonts: Array<z2.d_2>): z2.d_2? {
        val targetWeight = 400
        var closestFont: z2.d_2? = null
        var bestScore = Int.MAX_VALUE

        // Each font is scored as twice its distance from weight 400, plus 1 when font.d is set.
        // For example, weight 500 with d set scores 201, and weight 300 without it scores 200, so
        // the 300 wins.
        for (font in fonts) {
            val weightDiff = kotlin.math.abs(font.c - targetWeight)
            val score = weightDiff * 2 + (if (font.d) 1 else 0)

            // The comparison is strict, so on a tie the earlier font in the array is kept. An
            // empty array returns null.
            if (closestFont == null || bestScore > score) {
                closestFont = font
                bestScore = score
            }
        }
        return closestFont
    }

    /**
     * Subclasses build the Typeface from the context and the font array. The nullable return lets
     * an implementation report that none could be built.
     */
    abstract fun createTypeface(context: Context, fonts: Array<z2.d_2>): Typeface?

    companion object {

        const val NONE: Int = 0

        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var traceTagApp: Long = 0

        @JvmStatic
        fun emojiConsistencySet(): Set<*> = try {
            Class.forName("android.text.EmojiConsistency")
                .getMethod("getEmojiConsistencySet")
                .invoke(null)
                .let { consistencySet ->
                    if (consistencySet == null) {
                        Collections.EMPTY_SET
                    } else {
                        // Only a set made entirely of code point arrays is accepted.
                        (consistencySet as Set<*>).takeIf { set ->
                            set.all { it is IntArray }
                        } ?: Collections.EMPTY_SET
                    }
                }
        } catch (t: Throwable) {
            Collections.EMPTY_SET
        }

        @JvmStatic
        fun isTracingEnabled(): Boolean {
            // From Q onward, the public API is used through r4.a_2.a(), and the reflection path is
            // never taken.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                r4.a_2.a()
            } else {
                try {
                    // The reflective lookup runs only on the first call below Q. After that, the
                    // cached Method and tag value are reused. Two threads racing here would both
                    // compute the same values.
                    if (isTagEnabledMethod == null) {
                        val traceClass: Class<*> = Trace::class.java
                        val appTagField: Field =
                            traceClass.getField("TRACE_TAG_APP")
                        traceTagApp = appTagField.getLong(null)
                        // The Method is assigned after traceTagApp. If getField or getMethod
                        // throws, isTagEnabledMethod stays null and the next call repeats the
                        // whole lookup.
                        isTagEnabledMethod = Trace::class.java.getMethod(
                            "isTagEnabled",
                            Long::class.javaPrimitiveType
                        )
                    }

                    // isTagEnabled is static, hence the null receiver. Its return value is cast
                    // straight to Boolean.
                    isTagEnabledMethod!!
                        .invoke(null, traceTagApp) as Boolean
                } catch (e: Exception) {
                    // Failures thrown inside isTagEnabled are passed on to the caller, unwrapped
                    // when they are RuntimeExceptions. Only lookup failures, such as a missing
                    // field or method, are logged and treated as tracing disabled.
                    if (e is InvocationTargetException) {
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                    false
                }
            }
        }

        @JvmStatic
        fun lerp(a: Float, b: Float, t: Float): Float {
            // t = 0 gives a and t = 1 gives b. Values of t outside 0..1 extrapolate instead of
            // clamping.
            return t * b + (1 - t) * a
        }

        @JvmStatic
        fun lerpInt(a: Int, b: Int, t: Float): Int {
            // The difference is rounded half up through Math.round. For a = 10, b = 20, t = 0.25:
            // 10 + round(2.5) = 13.
            return a + Math.round((b - a).toDouble() * t).toInt()
        }

        @JvmStatic
        suspend fun verifySignedInAccount(
            accountId: String,
            currentAccountId: u4.w_2,
            fetchToken: suspend () -> String?,
            verifyToken: suspend (String) -> u4.g_2
        ): Serializable? {
            // The account is compared three times: before the token is fetched, after it arrives
            // and after verification finishes. Each suspension point is a chance for the signed-in
            // account to change. A mismatch at any of the three yields null rather than a result
            // for the wrong account.
            val isSameAccount = currentAccountId.invoke() == accountId
            // outcome holds either the verified u4.g_2 identity or the q6.l_2 failure built by
            // createFailure. The early returns inside the try leave the function with null
            // directly and never reach the catch blocks.
            val outcome: Any = try {
                if (!isSameAccount) {
                    return null
                }
                // A null token and a token that isBlank rejects are treated the same: both fail
                // before the second account check runs.
                val token = fetchToken()?.takeIf { !it.isBlank() }
                    ?: throw IllegalStateException("Inloggningen kunde inte bekr\u00e4ftas.")
                // The signed-in account may have changed while the token was fetched.
                if (currentAccountId.invoke() != accountId) {
                    return null
                }
                val identity = verifyToken(token)
                // The verified identity must carry the same account id that was requested. A token
                // that verifies for another account counts as a failure, not a success.
                if (identity.a != accountId) {
                    throw IllegalStateException("Kontots identitet kunde inte bekr\u00e4ftas.")
                }
                identity
            } catch (e: CancellationException) {
                // java.util.concurrent.CancellationException is the type kotlinx.coroutines uses
                // for cancellation. It extends IllegalStateException, so this catch must come
                // before the general Exception catch, or a cancelled coroutine would come back as
                // a failure value instead of stopping.
                throw e
            } catch (e: Exception) {
                // Every other exception becomes a failure value, so callers get a result either
                // way. This includes the two IllegalStateExceptions thrown above for a blank token
                // or an identity mismatch.
                createFailure(e)
            }
            // The outcome is wrapped before the final account check, so a wrapped value is built
            // even when null is returned in the end.
            val result = q6.m_2(outcome)
            // Both success and failure pass through this final check. Once the account has
            // switched, a late result or error from the old account is never returned.
            return if (currentAccountId.invoke() == accountId) result else null
        }

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // Only a failure value throws, and it throws the exception it wraps. Any other result,
            // including null, passes through.
            if (result is q6.l_2) throw result.a
        }

        @JvmStatic
        fun parseUIntOrNull(string: String): q6.s_2? {
            y_2.n(10)
            val length = string.length
            // An empty string is rejected before any indexing, so string[0] is never read on empty
            // input.
            if (length == 0) return null
            var result = 0
            val firstChar = string[0]
            var index: Int
            // Every character below '0' is a possible sign. Only '+' is accepted, and only when at
            // least one digit follows. So "-1", "+" and " 5" all return null.
            if (firstChar < '0') {
                index = 1
                if (length == 1 || firstChar != '+') return null
            } else {
                index = 0
            }
            // Starts at UInt.MAX_VALUE / 36 and is widened to UInt.MAX_VALUE / 10 when first exceeded.
            var limit = 119304647
            while (index < length) {
                // Character.digit also accepts non-ASCII decimal digits, such as those of other
                // scripts. They are parsed as their digit value.
                val digit = Character.digit(string[index].code, 10)
                if (digit < 0) return null
                // While result stays at or below the starting limit, the multiply by 10 cannot
                // overflow, so the costly division is skipped. The first time the limit is
                // exceeded, it is widened once to UInt.MAX_VALUE / 10.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    // If the limit was already widened and is exceeded again, another digit would
                    // overflow, so parsing stops with null.
                    if (limit != 119304647) return null
                    // Integer.divideUnsigned reads -1 as 4294967295 and gives 429496729. A result
                    // above that cannot take another digit.
                    limit = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limit) > 0) return null
                }
                // The limit check above keeps this multiply within 32 unsigned bits, since
                // 429496729 × 10 = 4294967290. Only the digit added next can wrap, and the test
                // after it catches that.
                val shifted = result * 10
                result = digit + shifted
                // After the multiply-and-add, a result smaller than the shifted value means the
                // unsigned addition wrapped past UInt.MAX_VALUE. For example, "4294967295" is
                // accepted and "4294967296" returns null here.
                if (Integer.compareUnsigned(result, shifted) < 0) return null
                index++
            }
            return q6.s_2(result)
        }

        @JvmStatic
        fun parseULongOrNull(string: String): q6.u_2? {
            y_2.n(10)
            val length = string.length
            if (length == 0) return null
            var index = 0
            val firstChar = string[0]
            // Only a leading '+' is tolerated. A lone "+" or any other leading symbol below '0'
            // gives null.
            if (firstChar < '0') {
                index = 1
                if (length == 1 || firstChar != '+') return null
            }
            val radix = 10L
            var result = 0L
            // Starts at ULong.MAX_VALUE / 36 and is widened to ULong.MAX_VALUE / 10 when first exceeded.
            var limit = 512409557603043100L
            while (index < length) {
                val digit = Character.digit(string[index].code, 10)
                if (digit < 0) return null
                // The limit is widened only once. A second overflow of the widened limit means the
                // next multiply by 10 would exceed ULong.MAX_VALUE, so null is returned.
                if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) return null
                    // Long.divideUnsigned reads -1L as 18446744073709551615 and gives
                    // 1844674407370955161, the largest value that can still be multiplied by 10.
                    limit = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) return null
                }
                val shifted = result * radix
                // The mask keeps the digit non-negative as a Long before it is added. Digits are
                // already 0..9 here, so the value stays the same.
                result = (digit.toLong() and 0xffffffffL) + shifted
                // As in the UInt parser, a result that compares below the shifted value in
                // unsigned order means the addition wrapped past ULong.MAX_VALUE.
                if (java.lang.Long.compareUnsigned(result, shifted) < 0) return null
                index++
            }
            return q6.u_2(result)
        }

        @JvmStatic
        fun packFloatPair(a: Float, b: Float): Long {
            // a goes into the high 32 bits and b into the low 32 bits, using raw bits, so NaN
            // payloads and -0f are kept exactly.
            val aBits = java.lang.Float.floatToRawIntBits(a).toLong() shl 32
            // Without the mask, a negative b would sign-extend and overwrite a's bits. For
            // example, -1f has its top bit set.
            val bBits = java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL
            return aBits or bBits
        }

        @JvmStatic
        fun LazyVerticalList(
            changed: Int,
            changed1: Int,
            content: Function1,
            composer: i0.p_2,
            flingBehavior: p.k_2,
            verticalArrangement: r.g_2,
            contentPadding: r.x0_2,
            state: s.t_2,
            horizontalAlignment: u0.c_2,
            modifier: Modifier,
            userScrollEnabled: Boolean
        ) {
            composer.Z(620764179)
            // Each parameter owns two bits of a three-bit slot. When the caller's bits for a slot
            // are zero, the composer is queried, and the slot takes its higher value on true and
            // its lower value otherwise. Nonzero caller bits are kept as they are. Example: with
            // changed = 0, composer.f(modifier) true makes dirty 4, and false makes it 2.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The slots at 0xc00 and 0x6000 carry the constants false and true instead of
                // arguments. They are still computed the same way, because later checks read them
                // back.
                dirty = dirty or (if (composer.g(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(true)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
            }
            // 0xc00000 is forced on for a slot with no argument. This sets bit 22, so that slot
            // always meets the skip mask.
            var dirtyAll = (if ((changed and 0x180000) == 0) {
                dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288)
            } else {
                dirty
            }) or 0xc00000
            if ((changed and 0x6000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.f(horizontalAlignment)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.f(verticalArrangement)) 536870912 else 268435456)
            }
            val dirty1Base = changed1 or 0x36
            // 0x36 forces both bits of changed1's first two slots. In the 0x93 skip test, only bit
            // 0 and content's bit 7 can change the outcome, and bit 7 is set when
            // composer.h(content) returns false or when changed1 already carries it.
            val dirty1 = if ((changed1 and 0x180) == 0) {
                dirty1Base or (if (composer.h(content)) 256 else 128)
            } else {
                dirty1Base
            }
            // When every parameter is marked unchanged and skipping is allowed, the whole list
            // body is skipped.
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.D()) {
                composer.R()
            } else {
                // Shifting right by 3 moves state's slot from 0x70 down to 0xe, so the test
                // pattern for a first slot can be reused. providerBits also carries content's slot
                // in 0x70, but the test below reads only 0xe.
                val stateBits = (dirtyAll shr 3) and 0xe
                val providerBits = ((dirty1 shr 3) and 0x70) or stateBits
                val latestContent = i0.d_2.Q(content, composer)
                // Worked through for state's bits: 4 gives 4 xor 6 = 2, which is not above 4, but
                // 4 and 6 equals 4, so the provider is rebuilt. A value of 2 gives 4 and then 2,
                // so the provider is kept. A value of 0 gives 6, which is above 4, so
                // composer.f(state) decides.
                val providerInvalid =
                    (((providerBits and 0xe) xor 6) > 4 && composer.f(state)) || (providerBits and 6) == 4
                var providerRef = composer.M()
                val empty = i0.l_2.a
                // The item provider is rebuilt only when the state argument changes or on first
                // composition. Content changes flow through the latest-value holder instead.
                if (providerInvalid || providerRef == empty) {
                    // Only the final providerRef is passed to composer.h0. It must be castable to
                    // k7.j_2, because the statement after this block casts it unconditionally.
                    val intervals = s.c_2()
                    // Both interval bounds start at Int.MAX_VALUE and are assigned right after
                    // creation.
                    intervals.a = i0.d_2.M(Int.MAX_VALUE)
                    intervals.b = i0.d_2.M(Int.MAX_VALUE)
                    val policy = i0.s0_2.d
                    val contentState = e0.o_2(latestContent, 1)
                    val itemsState = i0.d0(contentState, policy)
                    val itemProvider = f0.h3_2(itemsState, state, intervals, 6)
                    val providerState = i0.d0(itemProvider, policy)
                    providerRef = f0.d4_2(
                        0, 1, i0.j2_2::class.java, providerState, "value", "getValue()Ljava/lang/Object;"
                    )
                    composer.h0(providerRef)
                }
                val itemProviderRef = providerRef as k7.j_2
                // Shifting right by 9 moves the slot filled from composer.g(true) down from 0x6000
                // to 0x30. The semantics object is therefore rebuilt when either state or that
                // slot calls for it. Anything stored here must be an s.d_2, because of the cast
                // that follows.
                val semanticsBits = stateBits or ((dirtyAll shr 9) and 0x70)
                val stateChanged =
                    (((semanticsBits and 0xe) xor 6) > 4 && composer.f(state)) || (semanticsBits and 6) == 4
                val semanticsInvalid = ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.g(true)) ||
                        (semanticsBits and 0x30) == 32) or stateChanged
                var semanticsRef = composer.M()
                if (semanticsInvalid || semanticsRef == empty) {
                    semanticsRef = s.d_2(state)
                    composer.h0(semanticsRef)
                }
                val semanticState = semanticsRef as s.d_2
                var scopeRef = composer.M()
                // The coroutine scope is created once and kept for the lifetime of this call site.
                // It is never recreated when the arguments change.
                if (scopeRef == empty) {
                    val coroutineScopeHolder = i0.x_2(i0.d_2.A(composer))
                    composer.h0(coroutineScopeHolder)
                    scopeRef = coroutineScopeHolder
                }
                val coroutineScope = (scopeRef as i0.x_2).a
                val graphicsContext = composer.k(u1.d1_2.e) as b1.b0_2
                val localFlagDisabled = !(composer.k(u1.d1_2.t) as Boolean)
                val shiftedDirty = dirtyAll shr 6
                val shiftedDirty1 = dirty1 shl 21
                // policyBits regroups the flags into one word. State, contentPadding and the two
                // constant slots stay where they are. The shr 6 moves the fixed slot and
                // horizontalAlignment down from 0x1c00000 and 0xe000000, and the shl 21 lifts
                // changed1's two fixed slots up. verticalArrangement stays at 0x70000000.
                val policyBits = (dirtyAll and 0xfff0) or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000) or
                        (shiftedDirty1 and 0x1c00000) or (shiftedDirty1 and 0xe000000) or (dirtyAll and 0x70000000)
                // Keeps the slot filled from composer.g(false). It is reused in modifierBits
                // further down.
                val reverseBits = dirtyAll and 0x1c00
                // The terms are joined with or, which evaluates both sides, unlike ||. Every
                // composer query in the chain runs on each pass whatever the earlier terms gave.
                // composer.f(graphicsContext) and composer.g(localFlagDisabled) are not guarded by
                // a slot test at all.
                val policyInvalid =
                    ((((policyBits and 0x70) xor 0x30) > 32 && composer.f(state)) || (policyBits and 0x30) == 32) or
                            ((((policyBits and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) ||
                                    (policyBits and 0x180) == 256) or
                            ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.g(false)) ||
                                    (policyBits and 0xc00) == 2048) or
                            ((((policyBits and 0xe000) xor 0x6000) > 16384 && composer.g(true)) ||
                                    (policyBits and 0x6000) == 16384) or
                            ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.f(horizontalAlignment)) ||
                                    (policyBits and 0x180000) == 1048576) or
                            (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(null)) or
                            (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composer.f(null)) or
                            ((((policyBits and 0x70000000) xor 0x30000000) > 536870912 &&
                                    composer.f(verticalArrangement)) || (policyBits and 0x30000000) == 536870912) or
                            composer.f(graphicsContext) or composer.g(localFlagDisabled)
                var policyRef = composer.M()
                // The measure policy is recreated whenever any of its inputs changes, including
                // the graphics context and the local flag read from the composition.
                if (policyInvalid || policyRef == empty) {
                    policyRef = s.k_2(
                        state, contentPadding, itemProviderRef, verticalArrangement, localFlagDisabled,
                        coroutineScope, graphicsContext, horizontalAlignment
                    )
                    composer.h0(policyRef)
                }
                val measurePolicy = policyRef as Function2
                // state.k and state.l are chained after the caller's modifier, not before it.
                val stateModifier = modifier.then(state.k).then(state.l)
                val orientation = p.k0_2.Vertical
                var layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    stateModifier, itemProviderRef, semanticState, orientation, userScrollEnabled
                )
                // Shifting right by 18 moves the fixed slot at 0x1c00000 down to 0x70. That slot's
                // test calls composer.d(0) rather than querying an argument.
                val beyondBits = stateBits or ((dirtyAll shr 18) and 0x70)
                val beyondStateChanged =
                    (((beyondBits and 0xe) xor 6) > 4 && composer.f(state)) || (beyondBits and 6) == 4
                val beyondInvalid = (((beyondBits and 0x70) xor 0x30) > 32 && composer.d(0)) or beyondStateChanged
                var beyondRef = composer.M()
                if (beyondInvalid || beyondRef == empty) {
                    beyondRef = s.e_2(state)
                    composer.h0(beyondRef)
                }
                val beyondBoundsState = beyondRef as s.e_2
                val beyondBoundsInfo = state.n_3
                val layoutDirection = composer.k(u1.d1_2.l) as o2.k_2
                // 0x200 is a fixed bit. Of modifierBits, only the 0x1c00 slot, copied from the
                // composer.g(false) slot, is tested below.
                val modifierBits = 0x200 or reverseBits or (dirtyAll and 0x380000)
                // The beyond-bounds modifier is attached only when user scrolling is enabled. Both
                // branches still open and close a group, so the group structure stays balanced.
                if (!userScrollEnabled) {
                    composer.X(-1890658823)
                    composer.q(false)
                } else {
                    composer.X(-1890632411)
                    // All five inputs are compared on every pass through this branch, because or
                    // evaluates every term.
                    val beyondModifierInvalid = composer.f(beyondBoundsState) or composer.f(beyondBoundsInfo) or
                            ((((modifierBits and 0x1c00) xor 0xc00) > 2048 && composer.g(false)) ||
                                    (modifierBits and 0xc00) == 2048) or
                            composer.f(layoutDirection) or composer.f(orientation)
                    var beyondModifierRef = composer.M()
                    if (beyondModifierInvalid || beyondModifierRef == empty) {
                        beyondModifierRef = t.l_2(beyondBoundsState, beyondBoundsInfo, layoutDirection, orientation)
                        composer.h0(beyondModifierRef)
                    }
                    layoutModifier = layoutModifier.then(beyondModifierRef as t.l_2)
                    composer.q(false)
                }
                // Everything built above meets in this one call: the item provider, the modifier
                // from y_2.J that combines the layout modifier with state.m_3.i and the scroll
                // arguments, state.o, and the measure policy.
                v6_2.b(
                    itemProviderRef,
                    y_2.J(
                        layoutModifier.then(state.m_3.i), state, orientation, userScrollEnabled, flingBehavior,
                        state.f, composer
                    ),
                    state.o, measurePolicy, composer, 0
                )
            }
            // This runs whether the body was skipped or composed. The captured object gets the
            // original arguments with the caller's changed and changed1, not the computed flag
            // words.
            val scope = composer.u()
            if (scope != null) {
                scope.d = s.b_2(
                    modifier, state, contentPadding, flingBehavior, userScrollEnabled, horizontalAlignment,
                    verticalArrangement, content, changed, changed1
                )
            }
        }

        // Draws one full-width button for an action. isPrimary chooses between two button
        // composables, and a note is added when the action kind is unknown.
        @JvmStatic
        fun NextStepActionButton(
            action: f5.u1_2,
            enabled: Boolean,
            calendarAvailable: Boolean,
            onAction: Function1,
            primary: Boolean,
            composer: i0.p_2,
            changed: Int,
            defaults: Int
        ) {
            var isPrimary = primary
            composer.Z(1851764940)
            // Unlike LazyVerticalList, every parameter except primary is queried whatever changed
            // holds, and the results are ORed onto changed. The slots are action 0xe, enabled
            // 0x70, calendarAvailable 0x380, onAction 0x1c00 and primary 0xe000.
            var dirty = (if (composer.f(action)) 4 else 2) or changed or (if (composer.g(enabled)) 32 else 16) or
                    (if (composer.g(calendarAvailable)) 256 else 128) or (if (composer.h(onAction)) 2048 else 1024)
            val primaryDefault = defaults and 0x10
            // When default bit 0x10 is set, the primary argument is ignored and treated as true.
            // Its change bits are then marked as static.
            if (primaryDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(isPrimary)) 16384 else 8192)
            }
            // 0x2493 checks bit 0 and the lower bit of each of the five slots. 9362 is 2 + 16 +
            // 128 + 1024 + 8192, so skipping needs every slot at its lower value, bit 0 clear, and
            // composer.D() true. With defaults bit 0x10 set, the primary slot holds 0x6000 and
            // passes.
            if ((dirty and 0x2493) == 9362 && composer.D()) {
                composer.R()
            } else {
                if (primaryDefault != 0) {
                    isPrimary = true
                }
                // kind is null when f5.y0_2.c finds nothing for action.a. A null kind makes
                // supported false, so the button is drawn disabled.
                val kind = f5.y0_2.c(action.a)
                // Calendar actions are only offered when calendar access is available.
                val supported = kind != null && (kind != f5.c2_2.Calendar || calendarAvailable)
                val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                    Modifier.fillMaxWidth(), 56f, Float.NaN
                )
                var label = action.b
                // A blank action label is replaced with a fixed fallback, so the button never
                // appears empty.
                if (label.isBlank()) {
                    label = "Se n\u00e4sta steg"
                }
                val empty = i0.l_2.a
                if (isPrimary) {
                    composer.X(-2130139999)
                    // Example: enabled true, kind Calendar and calendarAvailable false give
                    // supported false. The button is then disabled even though enabled is true.
                    val buttonEnabled = enabled && supported
                    val shape = (composer.k(f0.o5_2.a) as f0.n5_2).d
                    val padding = 20f
                    val contentPadding = r.x0_2(padding, padding, padding, padding)
                    composer.X(-1592734503)
                    // The click handler is rebuilt when onAction or the action itself changes.
                    val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
                    var clickRef = composer.M()
                    if (invalid || clickRef == empty) {
                        clickRef = f8_2(onAction, action, 0)
                        composer.h0(clickRef)
                    }
                    val onClick = clickRef as Function0
                    composer.q(false)
                    f0.t2_2.b(
                        onClick, buttonModifier, buttonEnabled, shape, null, null, null, contentPadding,
                        q0.f_2.b(-354332265, r_2(label, 4), composer), composer, 817889328, 368
                    )
                    composer.q(false)
                } else {
                    // This branch mirrors the primary one. It differs in its keys, in the third
                    // argument given to f8_2 and r_2, and in calling f0.t2_2.i, which takes one
                    // argument fewer than f0.t2_2.b.
                    composer.X(-2129908615)
                    val buttonEnabled = enabled && supported
                    val shape = (composer.k(f0.o5_2.a) as f0.n5_2).d
                    val padding = 20f
                    val contentPadding = r.x0_2(padding, padding, padding, padding)
                    composer.X(-1592726791)
                    val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
                    var clickRef = composer.M()
                    if (invalid || clickRef == empty) {
                        clickRef = f8_2(onAction, action, 1)
                        composer.h0(clickRef)
                    }
                    val onClick = clickRef as Function0
                    composer.q(false)
                    f0.t2_2.i(
                        onClick, buttonModifier, buttonEnabled, shape, null, null, contentPadding,
                        q0.f_2.b(-770079518, r_2(label, 5), composer), composer, 817889328, 368
                    )
                    composer.q(false)
                }
                // An unsupported kind still shows its disabled button, followed by an explanatory
                // note.
                if (kind == null) {
                    // A Calendar action without calendar access is also disabled, but it gets no
                    // note, since only a null kind reaches this text.
                    f0.o7_2.b(
                        "Det h\u00e4r steget st\u00f6ds inte i appen \u00e4nnu. Du kan fortfarande l\u00e4sa underlaget och \u00e4ndra din plan.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            val scope = composer.u()
            if (scope != null) {
                // isPrimary is captured after the default was applied. With bit 0x10 set, the
                // scope receives true together with the unchanged defaults value.
                scope.d = g8_2(action, enabled, calendarAvailable, onAction, isPrimary, changed, defaults)
            }
        }

        // Shows a header that toggles a remembered Boolean, and composes content in a column
        // beneath it only while that Boolean is true.
        @JvmStatic
        fun ExpandableSection(title: String, content: q0.a_2, composer: i0.p_2, changed: Int) {
            composer.Z(-1658659301)
            // The composer is never queried for title or content here, so skipping rests entirely
            // on changed. 0x13 checks bit 0 and the lower bits 2 and 16 of the first two slots.
            // NextStepCard passes 54, which is 0x36: both lower bits are set and bit 0 is clear,
            // so composer.D() then decides.
            if ((changed and 0x13) == 18 && composer.D()) {
                composer.R()
            } else {
                composer.X(-1464010533)
                // The expanded flag starts false on first composition and persists across
                // recompositions at this call site.
                var expandedRef = composer.M()
                val empty = i0.l_2.a
                if (expandedRef == empty) {
                    expandedRef = i0.d_2.N(false, i0.s0_2.f)
                    composer.h0(expandedRef)
                }
                val expanded = expandedRef as i0.y0_2
                composer.q(false)
                composer.X(-1464008623)
                var toggleRef = composer.M()
                if (toggleRef == empty) {
                    // toggleRef and semanticsRef are created only when their slot is empty and are
                    // never rebuilt. This holds because the expanded holder they capture is itself
                    // created once at this call site.
                    toggleRef = i7_2(expanded, 8)
                    composer.h0(toggleRef)
                }
                val onToggle = toggleRef as Function0
                composer.q(false)
                val fillWidth = Modifier.fillMaxWidth()
                val headerModifier = androidx.compose.foundation.layout.c_2.f(fillWidth, 56f, Float.NaN)
                composer.X(-1464005321)
                var semanticsRef = composer.M()
                if (semanticsRef == empty) {
                    semanticsRef = l_2(expanded, 25)
                    composer.h0(semanticsRef)
                }
                val headerSemantics = semanticsRef as Function1
                composer.q(false)
                // j3_2 receives title and expanded on every pass, so the header content is rebuilt
                // from the current values.
                f0.t2_2.l(
                    onToggle, a2.l_2.a(headerModifier, false, headerSemantics), false, null, null, null,
                    q0.f_2.b(-169301698, j3_2(5, title, expanded), composer), composer, 805306374, 508
                )
                // Content is composed only while the section is expanded. Collapsing removes it
                // from the composition instead of hiding it.
                if (expanded.value as Boolean) {
                    // The column repeats the node setup used in NextStepCard. It sets the measure
                    // policy, then the local map, then the composite key hash when composer.O is
                    // true or the stored key differs, and then the modifier, before content runs.
                    val columnPolicy = r.p_2.a(r.f_2(8f), Alignment.Start, composer, 6)
                    val compoundKey = composer.P
                    val localMap = composer.m()
                    val materialized = u0.a_2.c(composer, fillWidth)
                    val factory = t1.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setCompositeKeyHash = t1.j_2.g
                    if (composer.O || composer.M() != compoundKey) {
                        io.ktor.client.request.a_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, materialized)
                    // content gets the column scope r.s_2.a and a fixed 54 as its changed value.
                    content.invoke(r.s_2.a, composer, 54)
                    composer.q(true)
                }
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = d2_2(title, changed, 4, content)
            }
        }

        // Lays out the next step for a case in one column: a heading, a status row, the goal, the
        // step texts, the date, an action button, the source line, importance, warnings,
        // expandable sections and a closing text. Status icon, label and colour are chosen from
        // nextStep.a, and the optional lines are left out when their data is blank or missing.
        @JvmStatic
        fun NextStepCard(
            caseDetails: f5.r0_2,
            enabled: Boolean,
            calendarAvailable: Boolean,
            onAction: Function1,
            composer: i0.p_2,
            changed: Int
        ) {
            // goalText is read before any composer call and is used only for the goal line.
            val goalText = caseDetails.k
            composer.Z(-233659732)
            // The slots are caseDetails 0xe, enabled 0x70, calendarAvailable 0x380 and onAction
            // 0x1c00. The mask 0x493 and the value 1170, which is 2 + 16 + 128 + 1024, test bit 0
            // and each slot's lower bit.
            val dirty = changed or (if (composer.h(caseDetails)) 4 else 2) or (if (composer.g(enabled)) 32 else 16) or
                    (if (composer.g(calendarAvailable)) 256 else 128) or (if (composer.h(onAction)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && composer.D()) {
                composer.R()
            } else {
                val nextStep = caseDetails.r
                val fillWidth = Modifier.fillMaxWidth()
                val columnPolicy = r.p_2.a(r.f_2(12f), Alignment.Start, composer, 6)
                val compoundKey = composer.P
                val localMap = composer.m()
                val materialized = u0.a_2.c(composer, fillWidth)
                val factory = t1.j_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = t1.j_2.f
                i0.d_2.U(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = t1.j_2.e
                i0.d_2.U(setLocalMap, composer, localMap)
                val setCompositeKeyHash = t1.j_2.g
                if (composer.O || composer.M() != compoundKey) {
                    io.ktor.client.request.a_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
                }
                val setModifier = t1.j_2.d
                i0.d_2.U(setModifier, composer, materialized)
                composer.X(-1939239965)
                var headingRef = composer.M()
                if (headingRef == i0.l_2.a) {
                    headingRef = n7_2(7)
                    composer.h0(headingRef)
                }
                val headingSemantics = headingRef as Function1
                composer.q(false)
                val baseModifier = Modifier
                f0.o7_2.b(
                    "VOXA N\u00e4sta Steg", a2.l_2.a(baseModifier, false, headingSemantics), 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, f0.t2_2.q(composer).g, composer, 6, 0, 65532
                )
                val status = nextStep.a
                val statusIconAndLabel: Pair<Any?, Any?>
                // Status values are compared as exact strings. Anything other than "green" or
                // "red" gets the neutral icon and label, including a null status.
                if (status == "green") {
                    val icon = f7.a_2.p()
                    statusIconAndLabel = Pair(icon, "Ingen ny \u00e5tg\u00e4rd planerad")
                } else if (status == "red") {
                    var errorIcon = k7.s_2.c_3
                    // The icon is built once and cached.
                    if (errorIcon == null) {
                        val builder = h1.e_2("Filled.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = b1.q0_2(b1.v_2.b)
                        val path = h1.g_2(0)
                        path.i(11.0f, 15.0f)
                        path.f(2.0f)
                        path.n(2.0f)
                        path.f(-2.0f)
                        path.b()
                        path.i(11.0f, 7.0f)
                        path.f(2.0f)
                        path.n(6.0f)
                        path.f(-2.0f)
                        path.b()
                        path.i(11.99f, 2.0f)
                        path.c(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.k(4.47f, 10.0f, 9.99f, 10.0f)
                        path.c(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.j(17.52f, 2.0f, 11.99f, 2.0f)
                        path.b()
                        path.i(12.0f, 20.0f)
                        path.d(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.k(3.58f, -8.0f, 8.0f, -8.0f)
                        path.k(8.0f, 3.58f, 8.0f, 8.0f)
                        path.k(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.b()
                        h1.e_2.a(builder, path.a, fill)
                        errorIcon = builder.b()
                        // k7.s_2.c_3 is a shared static, so every card composed after the first
                        // reuses the same icon object.
                        k7.s_2.c_3 = errorIcon
                    }
                    statusIconAndLabel = Pair(errorIcon, "Kontrollera snarast")
                } else {
                    val icon = l1.c_2.V()
                    statusIconAndLabel = Pair(icon, "Kontrollera eller f\u00f6rbered n\u00e4sta steg")
                }
                // The Pair is typed Any?, so these casts fix the types. Each branch above must
                // supply an ImageVector first and a String second.
                val statusIcon = statusIconAndLabel.first as androidx.compose.ui.graphics.vector.ImageVector
                val statusLabel = statusIconAndLabel.second as String
                // For color, "yellow" gets its own branch, but for the icon and label it falls in
                // with every other non-green, non-red status.
                val statusColor: Long = when (nextStep.a) {
                    "green" -> {
                        composer.X(-1939224712)
                        // The green color is one of two fixed values, picked by whether the
                        // luminance of the scheme color is below 0.5.
                        val color = b1.k0_2.d(
                            if (b1.k0_2.q(f0.t2_2.p(composer).p) < 0.5f) 4287033260L else 4279657780L
                        )
                        composer.q(false)
                        color
                    }
                    "red" -> {
                        composer.X(-1939225733)
                        val color = f0.t2_2.p(composer).w
                        composer.q(false)
                        color
                    }
                    "yellow" -> {
                        composer.X(-1939220034)
                        val color = f0.t2_2.p(composer).j
                        composer.q(false)
                        color
                    }
                    else -> {
                        composer.X(-1939218273)
                        val color = f0.t2_2.p(composer).q
                        composer.q(false)
                        color
                    }
                }
                val centerVertically = Alignment.CenterVertically
                // The status row reuses factory, setMeasurePolicy, setLocalMap,
                // setCompositeKeyHash and setModifier from the outer column, with its own key,
                // local map and modifier.
                val rowPolicy = r.b1_2.b(r.f_2(8f), centerVertically, composer, 54)
                val rowKey = composer.P
                val rowLocalMap = composer.m()
                val rowModifier = u0.a_2.c(composer, baseModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                i0.d_2.U(setMeasurePolicy, composer, rowPolicy)
                i0.d_2.U(setLocalMap, composer, rowLocalMap)
                if (composer.O || composer.M() != rowKey) {
                    io.ktor.client.request.a_2.s(rowKey, composer, rowKey, setCompositeKeyHash)
                }
                i0.d_2.U(setModifier, composer, rowModifier)
                // statusColor is passed only to the icon. The label call that follows passes 0L
                // where a colour could go.
                f0.g2_2.b(statusIcon, null, null, statusColor, composer, 48, 4)
                f0.o7_2.b(
                    statusLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, f0.t2_2.q(composer).m, composer,
                    0, 0, 65534
                )
                composer.q(true)
                composer.X(-1939209586)
                // The goal line is omitted when the goal text is blank.
                if (!goalText.isBlank()) {
                    f0.o7_2.b(
                        "Ditt m\u00e5l: " + goalText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                }
                composer.q(false)
                // nextStep.b and nextStep.c are always shown, even when blank, unlike the goal and
                // importance lines.
                f0.o7_2.b(
                    nextStep.b, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, f0.t2_2.q(composer).h, composer,
                    0, 0, 65534
                )
                f0.o7_2.b(nextStep.c, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                // A missing date gives a fixed text saying no deadline is confirmed, rather than
                // an empty line.
                val dateText = caseDetails.f?.let { "Bekr\u00e4ftat datum: " + it }
                    ?: "Inget sista datum \u00e4r bekr\u00e4ftat."
                f0.o7_2.b(dateText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                // With no recommended action, the fallback points to call review when
                // caseDetails.n is positive, and to the plan otherwise.
                val fallbackAction = if (caseDetails.n > 0) {
                    f5.u1_2("call_review", "Granska samtalsresultatet")
                } else {
                    f5.u1_2("plan", "Se \u00f6ver min plan")
                }
                // A non-null nextStep.l is used whatever its label, and a blank label is replaced
                // inside NextStepActionButton. The dirty and 0x1ff0 argument passes the enabled,
                // calendarAvailable and onAction slots, which sit at the same positions in the
                // button's parameters, and drops the caseDetails slot.
                val recommendedAction = nextStep.l
                // This card's parameter bits are passed on, and default bit 16 makes the button
                // take its primary styling.
                NextStepActionButton(
                    recommendedAction ?: fallbackAction, enabled, calendarAvailable, onAction, false, composer,
                    dirty and 0x1ff0, 16
                )
                f0.o7_2.b(
                    io.ktor.client.request.a_2.k("Underlag: ", nextStep.f), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, f0.t2_2.q(composer).l, composer, 0, 0, 65534
                )
                var importance = nextStep.j
                // A blank importance is treated like a missing one, so no empty importance line is
                // shown.
                if (importance == null || importance.isBlank()) {
                    importance = null
                }
                composer.X(-1939188288)
                if (importance != null) {
                    f0.o7_2.b(
                        "Viktighet: " + importance, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        f0.t2_2.q(composer).l, composer, 0, 0, 65534
                    )
                }
                composer.q(false)
                composer.X(-1939185197)
                // Each warning is cast to String, so an element of any other type throws
                // ClassCastException. An empty list adds no lines.
                for (warning in nextStep.g) {
                    f0.o7_2.b(
                        warning as String, null, (composer.k(f0.i1_2.a) as f0.g1_2).w, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131066
                    )
                }
                composer.q(false)
                // Every ExpandableSection call passes 54, which meets that function's 0x13 skip
                // test. h8_2 with 0, 1 and 2 builds each fixed section's content from nextStep.
                ExpandableSection("Varf\u00f6r detta steg?", q0.f_2.b(560085657, h8_2(nextStep, 0), composer), composer, 54)
                ExpandableSection("F\u00f6rklara enkelt", q0.f_2.b(982074320, h8_2(nextStep, 1), composer), composer, 54)
                ExpandableSection(
                    "Risk och s\u00e5dant att kontrollera", q0.f_2.b(-1103768495, h8_2(nextStep, 2), composer),
                    composer, 54
                )
                composer.X(-1939171761)
                // The options section appears only when the option list is non-empty.
                if (!nextStep.m.isEmpty()) {
                    // b6 receives enabled, calendarAvailable and onAction along with nextStep. The
                    // three fixed sections get only nextStep.
                    ExpandableSection(
                        "Dina alternativ och m\u00f6jliga f\u00f6ljder",
                        q0.f_2.b(-1929271189, b6(nextStep, enabled, calendarAvailable, onAction), composer),
                        composer, 54
                    )
                }
                composer.q(false)
                f0.o7_2.b(
                    nextStep.i, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.k(f0.u7_2.a) as f0.t7_2).l, composer, 0, 0, 65534
                )
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                // The scope receives the original changed, not dirty, along with a fixed 3.
                scope.d = m1_2(caseDetails, enabled, calendarAvailable, onAction, changed, 3)
            }
        }

        // Packs the same way as packFloatPair, written as one expression, so both give the same
        // Long for the same inputs.
        @JvmStatic
        fun packFloatPairRaw(a: Float, b: Float): Long =
            (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(b).toLong() and 0xFFFFFFFFL)

        // Reports the whole text of value.a.a and the selection from value.b, never a partial
        // update. Example: "ab\ncd" gets flags 0, while "abcd" gets flags 1.
        @JvmStatic
        fun toExtractedText(value: i2.y_2): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.a.a
            extractedText.text = text
            // startOffset 0 with partialStartOffset -1 reports the whole text as the extracted
            // content, not a changed slice.
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1
            val selection = value.b
            extractedText.selectionStart = c2.j0_2.e(selection)
            extractedText.selectionEnd = c2.j0_2.d(selection)
            // Flag value 1 marks the text as single-line. It is set only when the text contains no
            // newline.
            extractedText.flags = if (!m7.o_2.g0(value.a.a, '\n')) 1 else 0
            return extractedText
        }

        @JvmStatic
        fun adjustSelectionIndex(
            currentIndex: Int,
            currentAnchor: Int,
            newLength: Int,
            isSelectionEnabled: Boolean
        ): Int {
            // An anchor at or beyond the new length short-circuits. With selection enabled the
            // result is 0; otherwise it is newLength - currentAnchor, which is zero or negative.
            if (currentAnchor >= newLength) {
                // Example: anchor 12 with newLength 10 returns 0 with selection enabled, and 10 -
                // 12 = -2 without it.
                return if (isSelectionEnabled) 0 else newLength - currentAnchor
            }
            // The two modes test opposite conditions. Without selection, the index counts as in
            // range once it reaches the anchor. With selection, it is in range while it stays
            // below newLength - currentAnchor.
            val withinRange = if (!isSelectionEnabled) {
                currentAnchor <= currentIndex
            } else {
                newLength - currentAnchor > currentIndex
            }
            // Without selection, an in-range index is shifted back by the anchor. For example,
            // index 7 with anchor 3 gives 4. With selection, an in-range index is returned
            // unchanged.
            if (withinRange) {
                if (!isSelectionEnabled) {
                    return currentIndex - currentAnchor
                }
            } else {
                // Example with selection: index 8, anchor 3 and newLength 10 is not in range,
                // since 7 > 8 fails. It is not past range either, since 3 > 8 fails, so the result
                // is 8 - 3 = 5.
                val pastRange = if (isSelectionEnabled) {
                    currentAnchor > currentIndex
                } else {
                    newLength - currentAnchor <= currentIndex
                }
                // An index past the range maps to 0 without selection, or to newLength -
                // currentAnchor with selection.
                if (pastRange) {
                    return if (!isSelectionEnabled) 0 else newLength - currentAnchor
                }
                if (isSelectionEnabled) {
                    return currentIndex - currentAnchor
                }
            }
            // This line is reached only when nothing above matched, or when an in-range index had
            // selection enabled. In both cases the index comes back unchanged.
            return currentIndex
        }

        // Only begins a section. Android's Trace API expects a matching Trace.endSection on the
        // same thread.
        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // Android limits trace section names to 127 characters, so longer names are cut to
            // their first 127 characters rather than passed through.
            Trace.beginSection(
                if (sectionName.length > 127) {
                    sectionName.substring(0, 127)
                } else {
                    sectionName
                }
            )
        }

        // Keys must be Strings, so a non-String or null first element fails the cast and throws.
        // The Bundle is sized to the number of pairs, and a repeated key keeps the last value put.
        @JvmStatic
        fun toBundle(vararg values: Pair<Any?, Any?>): Bundle {
            val b = Bundle(values.size)
            for (value in values) {
                val key = value.first as String
                val item = value.second

                // Bundle and CharSequence are tested before Serializable, and arrays before the
                // general Serializable case. Otherwise values like Strings and arrays, which are
                // also Serializable, would be stored through putSerializable.
                when (item) {
                    // A null value is stored with putString, so the key is present and reads back
                    // as null.
                    null -> b.putString(key, null)

                    is Boolean -> b.putBoolean(key, item)
                    is Byte -> b.putByte(key, item)
                    is Char -> b.putChar(key, item)
                    is Double -> b.putDouble(key, item)
                    is Float -> b.putFloat(key, item)
                    is Int -> b.putInt(key, item)
                    is Long -> b.putLong(key, item)
                    is Short -> b.putShort(key, item)

                    is Bundle -> b.putBundle(key, item)
                    is CharSequence -> b.putCharSequence(key, item)

                    is Parcelable -> b.putParcelable(key, item)

                    is BooleanArray -> b.putBooleanArray(key, item)
                    is ByteArray -> b.putByteArray(key, item)
                    is CharArray -> b.putCharArray(key, item)
                    is DoubleArray -> b.putDoubleArray(key, item)
                    is FloatArray -> b.putFloatArray(key, item)
                    is IntArray -> b.putIntArray(key, item)
                    is LongArray -> b.putLongArray(key, item)
                    is ShortArray -> b.putShortArray(key, item)

                    is Array<*> -> {
                        // Branch order matters for arrays. Parcelable arrays are matched first.
                        // String arrays are matched before CharSequence arrays because String is a
                        // CharSequence. Any other array whose element type is Serializable is
                        // stored whole as one Serializable.
                        val componentType = item::class.java.componentType!!
                        @Suppress("UNCHECKED_CAST")
                        when {
                            // subclass of Parcelable
                            Parcelable::class.java.isAssignableFrom(componentType) -> {
                                b.putParcelableArray(key, item as Array<Parcelable>)
                            }

                            // The cast is safe here because the component type check already
                            // guarantees String elements, even when the array is declared with a
                            // wider type.
                            String::class.java.isAssignableFrom(componentType) -> {
                                b.putStringArray(key, item as Array<String>)
                            }

                            CharSequence::class.java.isAssignableFrom(componentType) -> {
                                b.putCharSequenceArray(key, item as Array<CharSequence>)
                            }

                            Serializable::class.java.isAssignableFrom(componentType) -> {
                                b.putSerializable(key, item as Serializable)
                            }

                            else -> {
                                // An array whose element type fits none of the cases, such as an
                                // array of plain Objects, is rejected with the element type named
                                // in the message.
                                val valueType = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $valueType for key \"$key\""
                                )
                            }
                        }
                    }

                    is Serializable -> b.putSerializable(key, item)
                    is IBinder -> b.putBinder(key, item)

                    is Size -> b.putSize(key, item)
                    is SizeF -> b.putSizeF(key, item)

                    else -> {
                        throw IllegalArgumentException(
                            "Illegal value type ${item.javaClass.canonicalName} for key \"$key\""
                        )
                    }
                }
            }
            return b
        }

        // Example: size 3 accepts 0, 1 and 2 and throws for 3 or -1.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // An element index must satisfy 0 <= index < size. For size 0, every index fails.
            if (index !in 0..<size) run { throwIndexOutOfBounds("index: $index, size: $size") }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position index may equal size, as when inserting at the end. For size 3, positions
            // 0..3 pass.
            if (index !in 0..size) run { throwIndexOutOfBounds("index: $index, size: $size") }
        }

        // Example: fromIndex 1, toIndex 4, size 3 throws IndexOutOfBoundsException. fromIndex 3,
        // toIndex 1, size 5 throws IllegalArgumentException. fromIndex 2, toIndex 2, size 2
        // passes.
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. For example, fromIndex = -1 with toIndex = -2
            // reports an out-of-bounds error, not the order error.
            if (fromIndex < 0 || toIndex > size) {
                throwIndexOutOfBounds("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            // fromIndex equal to toIndex is allowed and describes an empty range.
            if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        // Declared to return Unit, yet it always throws, so no caller continues past it.
        private fun throwIndexOutOfBounds(message: String) {

            throw IndexOutOfBoundsException(message)
        }

        // Example: size 0 and step 0 give the size-only message, size 0 and step 5 give the
        // combined one, and size 3 and step 3 pass.
        @JvmStatic
        fun requireSizeAndStep(size: Int, step: Int) {
            // Both values must be positive. When they are equal, the message names only the size,
            // since the same value fails for both.
            if (size <= 0 || step <= 0) throw IllegalArgumentException(
                when {
                    size == step -> "size $size must be greater than zero."
                    else -> "Both size $size and step $step must be greater than zero."
                }
            )
        }

        // verifySignedInAccount uses this for every exception except cancellation. throwOnFailure
        // later throws the a field of the same class.
        @JvmStatic
        fun createFailure(exception: Throwable): q6.l_2 = q6.l_2(exception)

        // Passes the array straight to the x6.b_2 constructor.
        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): x6.b_2 = x6.b_2(entries)

        // Example with x = 8: an estimate of exactly 2 gives 2 - (2 - 8/4) / 3 = 2, so the cube
        // root is a fixed point of each update. 0.33333334f is the Float nearest one third and is
        // used as a multiplier in place of dividing by 3.
        @JvmStatic
        fun approximateCbrt(x: Float): Float {
            // Initial estimate via bit manipulation
            val bits = java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL
            // Dividing the bit pattern by three roughly divides the exponent by three, which gives
            // a starting guess close to the cube root.
            val approx = java.lang.Float.intBitsToFloat((bits / 3).toInt() + 709952852)

            // Two rounds of Newton-Raphson: y = y - (y - x/y²) / 3
            val y1 = approx - (approx - x / (approx * approx)) * 0.33333334f
            // Each Newton step roughly squares the relative error, so two steps sharpen the
            // bit-level guess. The result is returned without further checks.
            return y1 - (y1 - x / (y1 * y1)) * 0.33333334f
        }

        @JvmStatic
        fun findIndexOfValue(key: Int, value: Any?, sparseArray: s.h_2): Int {
            sparseArray.apply {
                // The stored position is only searched for when the value is no longer at the expected index.
                if (value != null && c() != 0 && (key >= c() || value != d(key))) {
                    val found = sparseArray.d.b(value)
                    if (found != -1) {
                        return found
                    }
                }
                // When the search finds nothing, or when none of the search conditions hold, key
                // is returned unchanged.
                return key
            }
        }
    }

}
