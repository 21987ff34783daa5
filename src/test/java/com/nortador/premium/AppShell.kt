package com.nortador.premium

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as Android would, under Robolectric, prints what is on screen (the Compose
 * semantics tree) and takes a person's commands: `click <label>`, `type <label> <text>`, `show`,
 * `mikrofon tillåt|neka|tala` (the microphone's permission dialog and the stand-in microphone),
 * `quit`, and the device answers `mic voice|clipping|silence` (what the stand-in microphone hears
 * between spoken turns), `allow` (the asked permission),
 * `pick <file>` (answers an open file picker: a file in the app's cache folder or an absolute path),
 * `scroll <text>`, `back` (the back button) and `restart` (the activity made anew). Commands come from the system property
 * `app.commands` (separated by `;`), else from
 * standard input, one a line. Run through [main]; it is not a test.
 */
@RunWith(RobolectricTestRunner::class)
class AppShell {
    /**
     * Declared as a test only so Robolectric builds the Android environment; it asserts nothing,
     * and a failing command is printed rather than ending the run.
     */
    @Test
    fun run() {
        // The app's servers and the device keystore are stand-ins on this machine.
        server.LocalBackendServer.start()
        keystore.AndroidKeyStoreStandIn.install()
        // The microphone is a stand-in too: AudioRecord's shadow hears what it plays.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) =
                device.StandInMicrophone.read(audioData, offsetInBytes, sizeInBytes)
        })
        // The device's identity, which Robolectric leaves unset; the voice profile store binds to it.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "appshell-device")
        // `setup()` takes the activity through create, start and resume before the first screen is
        // printed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity: Activity = controller.get()
        settle()
        println(screen(activity))
        val given = System.getProperty("app.commands")?.takeIf { it.isNotBlank() }
        // Without the property, commands come from standard input until end of input, where
        // `readlnOrNull` returns null and ends the sequence.
        val commands = given?.split(';')?.asSequence() ?: generateSequence { readlnOrNull() }
        for (raw in commands) {
            val line = raw.trim()
            // Blank lines are ignored, and `quit` ends the loop without being echoed.
            if (line.isEmpty()) continue
            if (line == "quit") break
            println("> $line")
            // `restart` makes the activity anew, as Android does on a configuration change.
            val result = runCatching { if (line == "restart") activity = controller.recreate().get() else perform(activity, line) }.exceptionOrNull()
            if (result != null) println("! ${result.message}")
            settle()
            println(screen(activity))
        }
    }

    /**
     * The verb is the first word; `rest` is everything after the first space, or empty when there
     * is none, as with `show`.
     */
    private fun perform(activity: Activity, line: String) {
        val verb = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        when (verb) {
            "show" -> Unit
            "click" -> {
                // A person can't press a disabled control, though its action would still run if invoked.
                val node = find(activity, rest) { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
                    ?: find(activity, rest) { SemanticsActions.OnClick in it.config }?.let { error("\"$rest\" går inte att trycka på nu") }
                    ?: error("Ingen knapp med texten \"$rest\"")
                // A node whose click action is null is found but nothing happens.
                node.config[SemanticsActions.OnClick].action?.invoke()
            }
            "type" -> {
                // Only text-input nodes are considered for `type`.
                val fields = nodes(activity).filter { SemanticsActions.SetText in it.config }
                // A field's name is its label, or the label with its supporting text.
                val names = fields.associateWith { listOf(label(it), it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text.orEmpty()) }
                val node = fields.firstOrNull { names[it]!!.any { name -> rest.startsWith("$name ") } }
                    ?: error("Inget fält vars etikett inleder \"$rest\"")
                // The prefix removed is the first of the two names that matched, so only the text
                // after it is set.
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(rest.removePrefix(names[node]!!.first { rest.startsWith("$it ") } + " ")))
            }
            "mikrofon" -> microphone(activity, rest)
            // The voice profile's device answers: what the microphone hears, the answer to a
            // permission request, and scrolling a list to a text.
            "mic" -> device.StandInMicrophone.hear(rest)
            "allow" -> {
                val request = shadowOf(activity).lastRequestedPermission ?: error("Ingen behörighet har begärts")
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                // A zero-filled IntArray means PERMISSION_GRANTED for every requested permission,
                // matching the grant made on the line above.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            }
            "scroll" -> scrollTo(activity, rest)
            // The phone's back button.
            "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // The open file picker's answer: a file in the app's cache folder (or an absolute path).
            "pick" -> answerFilePicker(activity, if (rest.startsWith("/")) java.io.File(rest) else java.io.File(activity.cacheDir, rest))
            // Answers the file picker, the place to save or the camera with a file this run makes.
            "fil" -> answer(activity, rest)
            else -> error("Okänt kommando: $verb")
        }
    }

    /**
     * `mikrofon tillåt` / `mikrofon neka` answers the app's request for the microphone as the
     * person would in Android's dialog; `mikrofon tala` says something into the stand-in
     * microphone (half a second of a tone, a WAV file this run makes) and waits until it is heard.
     */
    private fun microphone(activity: Activity, answer: String) {
        if (answer == "tala") {
            val pcm = ByteArray(16000)
            for (i in 0 until pcm.size / 2) {
                val v = (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)).toInt()
                pcm[2 * i] = v.toByte()
                pcm[2 * i + 1] = (v shr 8).toByte()
            }
            val wav = java.io.File.createTempFile("tal", ".wav").apply { deleteOnExit(); writeBytes(app.voice4.PcmWav.pcm16ToWav(pcm)) }
            device.StandInMicrophone.play(wav)
            val deadline = System.currentTimeMillis() + 10_000
            while (device.StandInMicrophone.speaking && System.currentTimeMillis() < deadline) settle()
            if (device.StandInMicrophone.speaking) {
                device.StandInMicrophone.clear()
                error("Mikrofonen används inte")
            }
            return
        }
        val granted = when (answer) {
            "tillåt" -> true
            "neka" -> false
            else -> error("mikrofon tillåt, mikrofon neka eller mikrofon tala")
        }
        val request = shadowOf(activity).lastRequestedPermission ?: error("Appen har inte bett om mikrofonen")
        // The shadow application's grant or denial is changed as well as the callback, so later
        // permission checks agree with the answer the activity receives.
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        else shadowOf(activity.application).denyPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /** Scrolls the page's vertical list until a node with [text] is drawn. */
    private fun scrollTo(activity: Activity, text: String) {
        // At most 60 steps of 200 pixels on the first vertically scrollable node, checking for the
        // text before each step.
        repeat(60) {
            if (nodes(activity).any { label(it).contains(text) }) return
            val list = nodes(activity).firstOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                ?: error("Inget att rulla")
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 200f)
            settle()
        }
        error("Ingen text \"$text\"")
    }

    /** Runs the main looper until it is idle and background work has had time to post back. */
    private fun settle() {
        // Twenty rounds of draining the looper with a 25 ms pause, at least about half a second,
        // give background coroutines time to post results; the final drain runs what they posted.
        repeat(20) {
            idleMain()
            Thread.sleep(25)
        }
        idleMain()
    }

    /**
     * The main looper's due tasks, at most a few thousand: an open popup (a menu) asks for a frame
     * on every frame to follow its anchor, so the looper is never idle while it shows.
     */
    private fun idleMain() {
        val looper = shadowOf(android.os.Looper.getMainLooper())
        var tasks = 0
        // The 3 000-task cap is what lets this return while a popup keeps scheduling frames.
        while (!looper.isIdle && tasks++ < 3000) looper.runOneTask()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun root(activity: Activity): SemanticsNode? {
        // The top window is what the person sees: an open menu's popup, else the activity.
        val views = ArrayDeque<View>(listOf(android.view.WindowManagerGlobal.getInstance().windowViews.lastOrNull() ?: activity.window.decorView))
        while (views.isNotEmpty()) {
            val view = views.removeFirst()
            // Compose lays out in its draw pass, which Robolectric skips; a lazy list's
            // new items only exist once it is laid out, so the shell lays out before it reads.
            if (view is ViewRootForTest) return view.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode
            if (view is ViewGroup) for (i in 0 until view.childCount) views.add(view.getChildAt(i))
        }
        return null
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        // Pre-order traversal, so node order matches the printed tree and decides which match
        // `find` returns first.
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach(::walk)
        }
        root(activity)?.let(::walk)
        return all
    }

    /**
     * Text entries joined with spaces take precedence; a node without text falls back to its
     * content description, else the empty string.
     */
    private fun label(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.trim()
            ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            ?: ""

    private fun find(activity: Activity, text: String, accept: (SemanticsNode) -> Boolean): SemanticsNode? {
        val candidates = nodes(activity).filter(accept)
        // An exact label match beats a substring match, and within each kind the earliest node in
        // tree order wins.
        return candidates.firstOrNull { label(it) == text } ?: candidates.firstOrNull { label(it).contains(text) }
    }

    private fun screen(activity: Activity): String {
        val out = StringBuilder("--- skärm ---\n")
        fun walk(node: SemanticsNode, depth: Int) {
            val config = node.config
            val parts = mutableListOf<String>()
            config.getOrNull(SemanticsProperties.Role)?.let { parts.add("[$it]") }
            // A clickable node is marked `[klickbar]` only when it has no role, since a role is
            // already printed.
            if (SemanticsActions.OnClick in config && config.getOrNull(SemanticsProperties.Role) == null) parts.add("[klickbar]")
            if (SemanticsActions.SetText in config) parts.add("[fält]")
            config.getOrNull(SemanticsProperties.Text)?.let { parts.add(it.joinToString(" ") { t -> "\"$t\"" }) }
            config.getOrNull(SemanticsProperties.EditableText)?.let { parts.add("= \"$it\"") }
            config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts.add("(${it.joinToString()})") }
            if (config.getOrNull(SemanticsProperties.Disabled) != null) parts.add("[av]")
            config.getOrNull(SemanticsProperties.ToggleableState)?.let { parts.add(if (it == ToggleableState.On) "(på)" else "(av)") }
            // A chosen chip, tab or list row (the language, a voice).
            config.getOrNull(SemanticsProperties.Selected)?.let { parts.add(if (it) "(vald)" else "(ej vald)") }
            if (parts.isNotEmpty()) out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
            // Nodes that print nothing do not indent their children, so depth reflects only the
            // lines shown.
            node.children.forEach { walk(it, if (parts.isEmpty()) depth else depth + 1) }
        }
        root(activity)?.let { walk(it, 0) } ?: out.append("(inget Compose-innehåll)\n")
        return out.toString()
    }

    private val runDir by lazy { kotlin.io.path.createTempDirectory("voxa-run").toFile() }

    /**
     * `fil <namn> [text]`: answers what the app asked Android for with a file this run makes
     * (RunFiles.answer); a saved original's size and SHA-256 are printed once the app wrote it.
     */
    private fun answer(activity: Activity, rest: String) {
        val name = rest.substringBefore(' ')
        // When RunFiles.answer returns no file there is nothing to report. Otherwise `settle` lets
        // the app finish writing before the file is read and hashed.
        val saved = RunFiles.answer(activity, java.io.File(runDir, name), rest.substringAfter(' ', "")) ?: return
        settle()
        // Each digest byte becomes two lowercase hex digits.
        val sha = java.security.MessageDigest.getInstance("SHA-256").digest(saved.readBytes()).joinToString("") { "%02x".format(it) }
        println("$name: ${saved.length()} byte, sha256 $sha")
    }

    companion object {
        /** Hands this class to JUnit, the only way Robolectric starts; arguments become commands. */
        @JvmStatic
        fun main(args: Array<String>) {
            // Arguments are joined with spaces and then split on `;`, so `click Spara; show`
            // passed as separate words yields the two commands `click Spara` and `show`.
            if (args.isNotEmpty()) System.setProperty("app.commands", args.joinToString(" "))
            val result = JUnitCore.runClasses(AppShell::class.java)
            result.failures.forEach { println(it.trace) }
            // The process exit code reflects the run: 0 when `run` finished without an uncaught
            // failure, else 1 after the traces are printed.
            kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
