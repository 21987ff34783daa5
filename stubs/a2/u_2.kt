// Stand-in: Compose's semantics properties under their obfuscated name: d is heading(), f sets the
// role by its number (Role.Button is 0).
package a2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role

object u_2 {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic
    fun d(receiver: j_2) = receiver.heading()

    @JvmStatic
    fun f(receiver: j_2, role: Int) {
        receiver.role = roles[role]
    }
}
