/*
 * Renders one of thirty fixed pieces of account-settings content, chosen by an integer variant
 * that is set at construction and read on every invoke. The instance is called as a two-argument
 * function with a composer and a number, and a bit test on that number decides whether the when on
 * variant runs. Most branches pass a Swedish string literal to f0.o7_2.b, and some pass an icon
 * value to f0.g2_2.b. Variants 11 and 12 wrap an icon call in box setup built from
 * Alignment.Center. The companion object holds one shared instance per variant.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The only state is variant, which never changes after construction, so instances with the same
 * number make the same calls and can be shared.
 */
@Suppress("FunctionName", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UnusedPrivateMember", "UnusedVariable", "ktlint")
class AccountSettingsContent(
  val variant: Int
) : Function2<Any?, Any?, Unit> {
  /**
   * The when runs unless the low two bits of parameter2 equal 2 and composer2.D() returns true.
   * For example, parameter2 = 2 gives 2 and 3 = 2, so D() decides, while parameter2 = 3 gives 3
   * and the branch runs without D() being called.
   */
  override operator fun invoke(parameter1: Any?, parameter2: Any?) {
    // Both casts throw if the caller passes anything other than a non-null i0.p_2 and a Number.
    val composer2 = parameter1 as i0.p_2
    if (((parameter2 as Number).toInt() and 0x3) != 0x2 || !composer2.D()) {
      // Variants 0 to 28 each have their own branch, and any other value, including 29 and
      // negatives, falls to the else text. Variants 10 and 14 pass the same string, so they
      // produce identical calls.
      when (variant) {
        0 -> f0.o7_2.b("Organisation eller ämne", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        1 -> f0.g2_2.b(l1.c_2.b0(), null, null, 0L, composer2, 48, 12)
        2 -> f0.o7_2.b("Namn", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        3 -> f0.g2_2.b(Icons.Filled.AccountBox, null, null, 0L, composer2, 48, 12)
        4 -> f0.o7_2.b("E-post", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        5 -> f0.g2_2.b(f7.a_2.r(), null, null, 0L, composer2, 48, 12)
        6 -> f0.o7_2.b("Lösenord", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        7 -> f0.g2_2.b(m8.e_2.x(), null, null, 0L, composer2, 48, 12)
        8 -> f0.o7_2.b("Ditt uppdrag till VOXA", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        9 -> f0.o7_2.b("Till exempel: boka om min tid till en eftermiddag.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        10 -> f0.o7_2.b("Hjälp", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        11 -> {
          // Centered box holding a tinted icon
          val measurePolicy = r.m_2.e(Alignment.Center, false)
          // P is read before b0() and later compared with M(). The a_2.s call that receives
          // t1.j_2.g runs only when composer2.O is set or the two values differ.
          val compositeKeyHash = composer2.P
          val localMap = composer2.m()
          val modifier = u0.a_2.c(composer2, Modifier)
          val factory = t1.j_2.b
          // b0() here and q(true) at the end of the branch bracket the nested calls, so anything
          // added inside the box must sit between them.
          composer2.b0()
          // composer2.O selects l(factory) or k0(), and the same flag forces the a_2.s call below.
          if (composer2.O) {
            composer2.l(factory)
          } else {
            composer2.k0()
          }
          i0.d_2.U(t1.j_2.f, composer2, measurePolicy)
          i0.d_2.U(t1.j_2.e, composer2, localMap)
          val setCompositeKeyHash = t1.j_2.g
          if (composer2.O || composer2.M() != compositeKeyHash) {
            io.ktor.client.request.a_2.s(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
          }
          i0.d_2.U(t1.j_2.d, composer2, modifier)
          // The fourth argument is read through f0.i1_2.a and cast to f0.g1_2, and the cast throws
          // if k returns another type.
          f0.g2_2.b(m8.e_2.z(), null, null, (composer2.k(f0.i1_2.a) as f0.g1_2).j, composer2, 48, 4)
          composer2.q(true)
        }
        12 -> {
          // Centered box holding a sized, tinted icon
          val measurePolicy = r.m_2.e(Alignment.Center, false)
          // The setup matches variant 11 step for step, so a change to one should be made in the
          // other.
          val compositeKeyHash = composer2.P
          val localMap = composer2.m()
          val emptyModifier = Modifier
          val modifier = u0.a_2.c(composer2, emptyModifier)
          val factory = t1.j_2.b
          composer2.b0()
          if (composer2.O) {
            composer2.l(factory)
          } else {
            composer2.k0()
          }
          i0.d_2.U(t1.j_2.f, composer2, measurePolicy)
          i0.d_2.U(t1.j_2.e, composer2, localMap)
          val setCompositeKeyHash = t1.j_2.g
          if (composer2.O || composer2.M() != compositeKeyHash) {
            io.ktor.client.request.a_2.s(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
          }
          i0.d_2.U(t1.j_2.d, composer2, modifier)
          val icon = a.a_2.s()
          val tint = (composer2.k(f0.i1_2.a) as f0.g1_2).j
          // Unlike variant 11, this passes c_2.j(Modifier, 30f) as the third argument, and its
          // trailing integers are 432 and 0 instead of 48 and 4.
          f0.g2_2.b(icon, null, androidx.compose.foundation.layout.c_2.j(emptyModifier, 30f), tint, composer2, 432, 0)
          composer2.q(true)
        }
        // Reads field s of the same f0.g1_2 value that variants 11 and 12 read j from. It is the
        // only icon call in the when that passes a non-null second argument.
        13 -> f0.g2_2.b(l1.c_2.S(), "Stäng hjälp", null, (composer2.k(f0.i1_2.a) as f0.g1_2).s, composer2, 48, 4)
        14 -> f0.o7_2.b("Hjälp", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        15 -> f0.o7_2.b("Profilguiden", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        16 -> f0.o7_2.b("Telefonnummer", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        17 -> f0.o7_2.b("07... eller +46...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        18 -> f0.o7_2.b("Hantera röster", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        19 -> f0.o7_2.b("Säg till VOXA", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        20 -> f0.o7_2.b("Till exempel: be om ett tydligt datum.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        21 -> f0.o7_2.b("Sök efter ärende, beslut, kontakt eller dokumenttext", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        22 -> f0.o7_2.b("Logga ut?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        23 -> f0.o7_2.b("VOXA loggar ut kontot och rensar privat data från den här telefonen.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        24 -> f0.o7_2.b("Radera konto och all data?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        // The literal holds two paragraphs separated by \n\n, with quotes escaped as \", and its
        // trailing arguments match every other text branch.
        25 -> f0.o7_2.b(
          "Detta raderar ditt VOXA-konto tillsammans med all data på servern och på den här telefonen. Raderingen kan inte ångras.\n\nAnvänd \"Exportera data från servern\" först om du vill spara en kopia.",
          null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
          composer2,
          6, 0, 131070
        )
        26 -> f0.o7_2.b("Namn VOXA använder", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        27 -> f0.o7_2.b("Lämna tomt för att använda kontonamnet.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        28 -> f0.o7_2.b("Företagsnamn", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
        else -> f0.o7_2.b("Detta namn används i företagspresentationen.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070)
      }
    } else {
      // Reached only when parameter2 and 3 equals 2 and D() returns true, and no variant call runs
      // in that case.
      composer2.R()
    }
  }

  /**
   * Holds thirty instances, one for each variant from 0 to 0x1D, created once when the companion
   * initializes. The names do not always match what the variant does: subjectLabel (1) and
   * companyIcon (3) both take icon branches, phoneLabel (13) passes "Stäng hjälp", and
   * presentationNameLabel (0x1D) reaches the else text.
   */
  public companion object {
    public val organisationLabel: AccountSettingsContent = AccountSettingsContent(0)

    public val subjectLabel: AccountSettingsContent = AccountSettingsContent(1)

    public val nameLabel: AccountSettingsContent = AccountSettingsContent(2)

    public val companyIcon: AccountSettingsContent = AccountSettingsContent(3)

    public val emailLabel: AccountSettingsContent = AccountSettingsContent(4)

    public val iconPassword: AccountSettingsContent = AccountSettingsContent(5)

    public val passwordLabel: AccountSettingsContent = AccountSettingsContent(6)

    public val iconNameHint: AccountSettingsContent = AccountSettingsContent(7)

    public val assignmentInfo: AccountSettingsContent = AccountSettingsContent(8)

    public val examplePlaceholder: AccountSettingsContent = AccountSettingsContent(9)

    public val helpTitle: AccountSettingsContent = AccountSettingsContent(0xA)

    public val accountNameSection: AccountSettingsContent = AccountSettingsContent(0xB)

    public val accountContent: AccountSettingsContent = AccountSettingsContent(0xC)

    public val phoneLabel: AccountSettingsContent = AccountSettingsContent(0xD)

    public val helpTextOne: AccountSettingsContent = AccountSettingsContent(0xE)

    public val profileGuideTitle: AccountSettingsContent = AccountSettingsContent(0xF)

    public val phoneNumberLabel: AccountSettingsContent = AccountSettingsContent(0x10)

    public val phoneHint: AccountSettingsContent = AccountSettingsContent(0x11)

    public val manageRostersLabel: AccountSettingsContent = AccountSettingsContent(0x12)

    public val voxaAssignmentLabel: AccountSettingsContent = AccountSettingsContent(0x13)

    public val dateHint: AccountSettingsContent = AccountSettingsContent(0x14)

    public val searchHint: AccountSettingsContent = AccountSettingsContent(0x15)

    public val logoutPrompt: AccountSettingsContent = AccountSettingsContent(0x16)

    public val logoutWarning: AccountSettingsContent = AccountSettingsContent(0x17)

    public val deleteAccountPrompt: AccountSettingsContent = AccountSettingsContent(0x18)

    public val deleteAccountWarning: AccountSettingsContent = AccountSettingsContent(0x19)

    public val accountNameHint: AccountSettingsContent = AccountSettingsContent(0x1A)

    public val emptyNameHint: AccountSettingsContent = AccountSettingsContent(0x1B)

    public val companyNameLabel: AccountSettingsContent = AccountSettingsContent(0x1C)

    public val presentationNameLabel: AccountSettingsContent = AccountSettingsContent(0x1D)
  }
}
