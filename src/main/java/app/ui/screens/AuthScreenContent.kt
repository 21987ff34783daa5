/*
 * Draws the sign-in screen with a Google button and an email form that either signs in or creates
 * an account. The form's fields, its visibility and the sign-in or register mode all live in the
 * caller's state holders. The form reads and writes those holders directly, so typed values
 * survive as long as the holders do. AuthScreenRestart recomposes by calling
 * ComposeHelpers.authScreen again with its captured arguments.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The sign-in screen's body inside its Surface: Google sign-in, and the email form that creates
 * an account or signs in. The form's fields live in the caller's saved states, so typed values
 * survive recreation; [hasAccount] picks sign-in over account creation.
 */
class AuthScreenContent(
    private val isLoading: Boolean,
    private val notConfigured: Boolean,
    private val onGoogleSignIn: () -> Unit,
    private val hasAccount: i0.y0_2<Any?>,
    private val message: String?,
    private val name: i0.y0_2<Any?>,
    private val email: i0.y0_2<Any?>,
    private val emailVisible: i0.y0_2<Any?>,
    private val password: i0.y0_2<Any?>,
    private val onEmailSignIn: (String, String) -> Unit,
    private val onEmailRegister: (String, String, String) -> Unit,
) : (Any?, Any?) -> Any? {
    /**
     * Entry as a two-argument function. The composer argument must be the wrapper type whose
     * composer runIn expects, or the cast throws.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { Body() }
        runIn((composer as i0.p_2).composer, body)
        return Unit
    }

    @Composable
    private fun Body() {
        // Nothing can be sent while a sign-in runs or before Firebase has its project values.
        val enabled = !isLoading && !notConfigured
        // The mode is read once per composition. true means signing in, and false means creating
        // an account, which adds the name field.
        val signIn = hasAccount.value as Boolean
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("VOXA", style = MaterialTheme.typography.headlineMedium)
            if (message != null) Text(message, color = MaterialTheme.colorScheme.error)
            Button(onGoogleSignIn, Modifier.fillMaxWidth(), enabled) { Text("Logga in med Google") }
            // Shows or hides the email form; the field values stay in their holders while it is
            // hidden.
            OutlinedButton({ emailVisible.value = !(emailVisible.value as Boolean) }, Modifier.fillMaxWidth()) {
                Text(if (emailVisible.value as Boolean) "Dölj e-post" else "Skapa konto med e-post")
            }
            if (emailVisible.value as Boolean) {
                if (!signIn) {
                    // The name is only asked for when creating an account, and only then passed
                    // on, to onEmailRegister.
                    OutlinedTextField(name.value as String, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Namn") })
                }
                OutlinedTextField(email.value as String, { email.value = it }, Modifier.fillMaxWidth(), label = { Text("E-post") })
                OutlinedTextField(
                    password.value as String, { password.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Lösenord") }, visualTransformation = PasswordVisualTransformation(),
                )
                Button(
                    {
                        // Values are read from the holders at click time and passed on exactly as
                        // typed, untrimmed and unchecked. Empty fields reach the callbacks as
                        // empty strings.
                        if (signIn) onEmailSignIn(email.value as String, password.value as String)
                        else onEmailRegister(name.value as String, email.value as String, password.value as String)
                    },
                    Modifier.fillMaxWidth(), enabled,
                ) { Text(if (signIn) "Logga in" else "Skapa konto") }
                // Switching mode keeps whatever was typed, including a name entered before
                // switching to sign-in.
                TextButton({ hasAccount.value = !signIn }) {
                    Text(if (signIn) "Jag vill skapa nytt konto" else "Jag har redan konto")
                }
            }
            // The spinner sits at the bottom of the column while loading, and the submit buttons
            // are disabled at the same time.
            if (isLoading) CircularProgressIndicator()
        }
    }
}

/** Recomposes the sign-in screen with the arguments it was first called with. */
class AuthScreenRestart(
    private val authState: app.bridge.model.AuthState,
    private val statusMessage: String?,
    private val onGoogleSignIn: () -> Unit,
    private val onEmailRegister: (String, String, String) -> Unit,
    private val onEmailSignIn: (String, String) -> Unit,
    private val changed: Int,
) : (i0.p_2, Int) -> Any? {
    override fun invoke(composer: i0.p_2, force: Int): Any? {
        // Calls authScreen again with the same captured arguments, passing the stored changed
        // value with its lowest bit set through i0.d_2.Y.
        ComposeHelpers.authScreen(
            authState, statusMessage, onGoogleSignIn, onEmailRegister, onEmailSignIn, composer, i0.d_2.Y(changed or 1),
        )
        return Unit
    }
}
