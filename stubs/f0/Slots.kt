// Stand-in helpers for the material3 stand-ins in this package: they run a decompiled
// composable (a function of a wrapped composer) inside real Compose.
package f0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

internal fun runIn(composer: i0.p_2, content: @Composable () -> Unit) = app.ui.screens.runIn(composer.composer, content)

/** Calls a decompiled slot lambda with its scope (if it takes one) and the current composer. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun slot(content: Any, scope: Any? = null) {
    val c = i0.p_2(currentComposer)
    when (content) {
        // A real composable lambda (ButtonLambdas' labels) takes the real composer.
        is androidx.compose.runtime.internal.ComposableLambda ->
            if (scope == null) content.invoke(currentComposer, 1) else content.invoke(scope, currentComposer, 1)
        is q0.a_2 -> if (scope == null) content(c, 0) else content(scope, c, 0)
        is Function3<*, *, *, *> -> (content as (Any?, Any?, Any?) -> Any?)(scope, c, 0)
        else -> (content as (Any?, Any?) -> Any?)(c, 0)
    }
}

internal fun onClick(action: Any?): () -> Unit = { (action as () -> Any?).invoke() }

/** Rebuilds a value class (TextUnit, TextOverflow …) from the raw value R8 passed unboxed. */
internal inline fun <reified T> box(raw: Any): T {
    val type = if (raw is Long) Long::class.javaPrimitiveType else Int::class.javaPrimitiveType
    return T::class.java.getDeclaredMethod("box-impl", type).invoke(null, raw) as T
}
