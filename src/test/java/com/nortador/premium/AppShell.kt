package com.nortador.premium

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as Android would, under Robolectric, prints what is on screen (the Compose
 * semantics tree) and takes a person's commands: `click <label>`, `type <label> <text>`, `show`,
 * `quit`. Commands come from the system property `app.commands` (separated by `;`), else from
 * standard input, one a line. Run through [main]; it is not a test.
 */
@RunWith(RobolectricTestRunner::class)
class AppShell {
    @Test
    fun run() {
        // The app's servers and the device keystore are stand-ins on this machine.
        server.LocalBackendServer.start()
        keystore.AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        println(screen(activity))
        val given = System.getProperty("app.commands")?.takeIf { it.isNotBlank() }
        val commands = given?.split(';')?.asSequence() ?: generateSequence { readlnOrNull() }
        for (raw in commands) {
            val line = raw.trim()
            if (line.isEmpty()) continue
            if (line == "quit") break
            println("> $line")
            val result = runCatching { perform(activity, line) }.exceptionOrNull()
            if (result != null) println("! ${result.message}")
            settle()
            println(screen(activity))
        }
    }

    private fun perform(activity: Activity, line: String) {
        val verb = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        when (verb) {
            "show" -> Unit
            "click" -> {
                val node = find(activity, rest) { SemanticsActions.OnClick in it.config }
                    ?: error("Ingen knapp med texten \"$rest\"")
                node.config[SemanticsActions.OnClick].action?.invoke()
            }
            "type" -> {
                val fields = nodes(activity).filter { SemanticsActions.SetText in it.config }
                val node = fields.firstOrNull { rest.startsWith(label(it) + " ") }
                    ?: error("Inget fält vars etikett inleder \"$rest\"")
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(rest.removePrefix(label(node) + " ")))
            }
            else -> error("Okänt kommando: $verb")
        }
    }

    /** Runs the main looper until it is idle and background work has had time to post back. */
    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
        ShadowLooper.idleMainLooper()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun root(activity: Activity): SemanticsNode? {
        val views = ArrayDeque<View>(listOf(activity.window.decorView))
        while (views.isNotEmpty()) {
            val view = views.removeFirst()
            // r3-contacts: Compose lays out in its draw pass, which Robolectric skips; a lazy list's
            // new items only exist once it is laid out, so the shell lays out before it reads.
            if (view is ViewRootForTest) return view.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode
            if (view is ViewGroup) for (i in 0 until view.childCount) views.add(view.getChildAt(i))
        }
        return null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        root(activity)?.let(::walk)
        return all
    }

    private fun label(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            ?: ""

    private fun find(activity: Activity, text: String, accept: (SemanticsNode) -> Boolean): SemanticsNode? {
        val candidates = nodes(activity).filter(accept)
        return candidates.firstOrNull { label(it) == text } ?: candidates.firstOrNull { label(it).contains(text) }
    }

    private fun screen(activity: Activity): String {
        val out = StringBuilder("--- skärm ---\n")
        fun walk(node: SemanticsNode, depth: Int) {
            val config = node.config
            val parts = mutableListOf<String>()
            config.getOrNull(SemanticsProperties.Role)?.let { parts.add("[$it]") }
            if (SemanticsActions.OnClick in config && config.getOrNull(SemanticsProperties.Role) == null) parts.add("[klickbar]")
            if (SemanticsActions.SetText in config) parts.add("[fält]")
            config.getOrNull(SemanticsProperties.Text)?.let { parts.add(it.joinToString(" ") { t -> "\"$t\"" }) }
            config.getOrNull(SemanticsProperties.EditableText)?.let { parts.add("= \"$it\"") }
            config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts.add("(${it.joinToString()})") }
            if (config.getOrNull(SemanticsProperties.Disabled) != null) parts.add("[av]")
            if (parts.isNotEmpty()) out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            node.children.forEach { walk(it, if (parts.isEmpty()) depth else depth + 1) }
        }
        root(activity)?.let { walk(it, 0) } ?: out.append("(inget Compose-innehåll)\n")
        return out.toString()
    }

    companion object {
        /** Hands this class to JUnit, the only way Robolectric starts; arguments become commands. */
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.isNotEmpty()) System.setProperty("app.commands", args.joinToString(" "))
            val result = JUnitCore.runClasses(AppShell::class.java)
            result.failures.forEach { println(it.trace) }
            kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
