/*
 * Labels a number with its directory entry's name; numbers not in the directory give null.
 */
package app.phone

import app.contacts.ContactDirectory

/** What the call setup names an entered number by: the directory entry that has it. */
object PhoneRegions {
    class Region(val label: String)

    fun forNumber(number: String): Region? = ContactDirectory.findByPhone(number)?.let { Region(it.name) }
}
