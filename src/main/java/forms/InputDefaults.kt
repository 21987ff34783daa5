/*
 * Returns the initial value for a saveable field according to mode: modes 9 and 13 get false and
 * every other mode gets an empty string, both passed through i0.d_2.N.
 */
package forms

/**
 * The sign-in form's rememberSaveable initialisers, selected by mode: the account mode (false:
 * a new account is created), password, name, email, and whether the email form is shown.
 */
class InputDefaults(private val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        9, 13 -> i0.d_2.N(false, null)
        else -> i0.d_2.N("", null)
    }
}
