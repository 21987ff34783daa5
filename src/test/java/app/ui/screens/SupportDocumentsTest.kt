package app.ui.screens

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.nortador.premium.MainActivity
import com.nortador.premium.RunFiles
import java.io.File
import kotlin.io.path.createTempDirectory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalBackendServer

@RunWith(RobolectricTestRunner::class)
class SupportDocumentsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val server = LocalBackendServer.start()
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val dir = createTempDirectory("documents").toFile()

    @After fun stop() = server.stop()

    // A button stays disabled while the documents are fetched or stored (busy): wait until it can
    // be pressed, or the click is lost on a loaded machine.
    private fun click(text: String) {
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    private fun await(text: String, substring: Boolean = false) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** The upload form, filled in with [name] and a picked file the run made, with the storage consent. */
    private fun upload(name: String, file: String, text: String) {
        click("Ladda upp original")
        rule.onNode(hasSetTextAction() and hasText("Dokumentnamn")).performTextInput(name)
        click("Välj fil")
        RunFiles.answer(activity, File(dir, file), text)
        await("Vald fil: $file")
        click("Jag godkänner att originalet lagras")
        click("Spara original")
    }

    // On an open support case: a PDF is stored and listed, its original comes back byte for byte
    // and its review is saved; a photo joins it; a file too large or of a refused type is turned
    // away with the client's message.
    @Test
    fun documentsOfACaseAreStoredOpenedAndReviewed() {
        rule.signUpToHome(activity)
        await("Mina ärenden")
        click("Mina ärenden")
        click("Skapa ärende")
        rule.onNode(hasSetTextAction() and hasText("Rubrik")).performTextInput("Hyra")
        click("Spara ärendet")
        await("Sparad version 1")
        upload("Hyresavtal", "avtal.pdf", "Hyresavtal 2026")
        await("Inte granskad")
        click("Hämta original")
        val saved = RunFiles.answer(activity, File(dir, "kopia.pdf"), "")!!
        await("Hyresavtal: ${File(dir, "avtal.pdf").length()} byte sparade.")
        assertArrayEquals(File(dir, "avtal.pdf").readBytes(), saved.readBytes())
        click("Granska denna version")
        rule.onNode(hasSetTextAction() and hasText("Kommentar")).performTextInput("Stämmer med originalet")
        click("Spara granskning")
        await("Stämmer med originalet")
        upload("Foto av brevet", "brev.png", "Hyresvärden")
        await("Inte granskad")
        rule.onNodeWithText("Hyresavtal").assertExists()
        // The archive leaves the case's version alone, so the case saves after the uploads.
        rule.onNode(hasSetTextAction() and hasText("Mitt mål")).performTextInput("Få hyran sänkt")
        click("Spara ärendet")
        await("Sparad version 2")
        // A new version keeps the earlier one, as the form says.
        rule.onAllNodesWithText("Lägg till ny version")[0].performScrollTo().performClick()
        click("Välj fil")
        RunFiles.answer(activity, File(dir, "avtal2.pdf"), "Hyresavtal 2027")
        await("Vald fil: avtal2.pdf")
        click("Jag godkänner att originalet lagras")
        click("Spara ny version")
        await("Version 2 ·", substring = true)
        // Only the newest version of each document offers a new one: one button for each of the two.
        assertEquals(2, rule.onAllNodesWithText("Lägg till ny version").fetchSemanticsNodes().size)
        // The earlier version stays listed beside it (with the photo's first version).
        assertEquals(2, rule.onAllNodesWithText("Version 1 ·", substring = true).fetchSemanticsNodes().size)
        val refused = "Ange dokumentnamn, välj en fil på högst 4 MB och godkänn lagringen."
        upload("Stor fil", "stor.pdf", "4194305")
        await(refused)
        click("Hämta dokument")
        rule.waitUntil(10_000) { rule.onAllNodesWithText(refused).fetchSemanticsNodes().isEmpty() }
        upload("Anteckning", "anteckning.txt", "Ring tillbaka")
        await(refused)
    }
}
