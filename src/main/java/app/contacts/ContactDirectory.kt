/*
 * Holds a fixed, in-memory list of contacts with lookups by id and by phone number, plus a text
 * tokenizer and a set of filler words. Both lookups scan the list in declaration order and return
 * the first match, so list order decides ties. tokenize folds text into lowercase tokens without
 * diacritics, which is the same form the filler words are written in.
 */
package app.contacts

import app.voice.PhoneNumbers
import java.text.Normalizer
import java.time.LocalDate
import java.util.Locale

/** The bundled directory plus the lookups the rest of the app needs. */
object ContactDirectory {

    /** Date the bundled contact details were last reviewed. */
    private val reviewed = LocalDate.of(2026, 9, 27)

    /**
     * Each entry carries an id, name, group, optional phone, topic words, web page and review
     * date, and some entries also set opening hours or a scope. An entry with a null phone can
     * never be found by findByPhone.
     */
    val contacts: List<Contact> = listOf(
        Contact(
            id = "forsakringskassan",
            name = "Försäkringskassan",
            group = "Kundcenter för privatpersoner",
            phone = "0771-524 524",
            matters = listOf("Sjukpenning", "Föräldrapenning", "Bostadsbidrag", "Aktivitetsersättning", "Merkostnadsersättning"),
            url = "https://www.forsakringskassan.se/kontakta-forsakringskassan",
            lastChecked = reviewed,
            opening = "Vardagar 08.00-16.00",
        ),
        Contact(
            id = "arbetsformedlingen",
            name = "Arbetsförmedlingen",
            group = "Kundservice för arbetssökande",
            phone = "0771-416 416",
            matters = listOf("Arbetslös", "Söka jobb", "Aktivitetsrapport", "Inskrivning", "Anställningsstöd"),
            url = "https://arbetsformedlingen.se/for-arbetssokande/extra-stod/funktionsnedsattning",
            lastChecked = reviewed,
            opening = "Vardagar 08.00-16.00",
        ),
        Contact(
            id = "skatteverket",
            name = "Skatteverket",
            group = "Skatteupplysningen",
            phone = "0771-567 567",
            matters = listOf("Deklaration", "Skatt", "Folkbokföring", "Personbevis", "Flyttanmälan"),
            url = "https://www.skatteverket.se/omoss/kontaktaoss",
            lastChecked = reviewed,
            opening = "Vardagar 08.00-16.00",
        ),
        Contact(
            id = "pensionsmyndigheten",
            name = "Pensionsmyndigheten",
            group = "Kundservice",
            phone = "0771-776 776",
            matters = listOf("Pension", "Bostadstillägg", "Pensionsbeslut"),
            url = "https://www.pensionsmyndigheten.se/kontakta-oss/kontakta-oss",
            lastChecked = reviewed,
            opening = "Vardagar 08.00-16.00",
        ),
        Contact(
            id = "csn",
            name = "CSN",
            group = "Studiemedel och återbetalning",
            phone = "0771-276 000",
            matters = listOf("Studiemedel", "Studielån", "Studiebidrag", "Återbetalning"),
            url = "https://www.csn.se/languages/english/contact-us.html",
            lastChecked = reviewed,
            opening = "Vardagar 09.00-13.00",
        ),
        Contact(
            id = "kronofogden",
            name = "Kronofogden",
            group = "Kundservice och växel",
            phone = "0771-73 73 00",
            matters = listOf("Skuld", "Skuldsanering", "Utmätning", "Betalningsföreläggande"),
            url = "https://www.kronofogden.se/kontakta-oss",
            lastChecked = reviewed,
            opening = "Vardagar 09.00-15.00",
        ),
        
        Contact(
            id = "malmo",
            name = "Malmö stad",
            group = "Kontaktcenter, vägleder till rätt verksamhet",
            phone = "040-34 10 00",
            matters = listOf("Kommun", "Socialtjänst", "LSS", "Hemtjänst", "Försörjningsstöd", "Skola", "Färdtjänst"),
            url = "https://malmo.se/kontakt",
            lastChecked = reviewed,
            scope = Municipality.Malmo,
            opening = "Helgfria vardagar 08.00-17.00",
        ),
        Contact(
            id = "region-skane",
            name = "Region Skåne",
            group = "Allmänna frågor, inte din vårdmottagning",
            phone = "044-309 30 00",
            matters = listOf("Region", "Synpunkter på vården", "Regional verksamhet"),
            url = "https://www.skane.se/kontakta-oss/",
            lastChecked = reviewed,
            scope = null,
        ),
        Contact(
            id = "1177-directory",
            name = "1177 Hitta vård",
            group = "Mottagningarnas egna kontaktuppgifter",
            phone = null,
            matters = listOf("Vårdcentral", "Sjukhus", "Mottagning", "Tandvård", "Psykiatri"),
            url = "https://www.1177.se/hitta-vard/",
            lastChecked = reviewed,
        ),
    )

    /** resolve an agency by its slug id. */
    fun findById(id: String): Contact? = contacts.firstOrNull { it.id == id }

    /** resolve a phone number to a known agency, if any. */
    fun findByPhone(number: String): Contact? {
        // Returning early here matters. Without it, a null normalized value would equal the null
        // produced for a contact with no phone, and that contact would be returned.
        val normalized = PhoneNumbers.normalizeNumber(number) ?: return null
        // Both sides go through the same normalization, so two spellings of a number match
        // whenever normalizeNumber maps them to the same string. The first such contact in list
        // order wins.
        return contacts.firstOrNull { it.phone?.let(PhoneNumbers::normalizeNumber) == normalized }
    }

    /**
     * Entries are lowercase, free of diacritics and at least two letters long, which is the same
     * shape tokenize emits, so tokens can be checked against this set directly.
     */
    val keywords: Set<String> = setOf(
        "jag", "vill", "behover", "hjalp", "med", "att", "min", "mitt", "mina",
        "till", "om", "och", "hur", "kan", "boka", "ringa", "prata",
        "har", "ett", "en", "for", "den", "det", "som", "pa",
    )

    /** Strips diacritics, lowercases and splits into alphanumeric tokens of at least two characters. */
    fun tokenize(s: String): List<String> {
        // NFD splits a letter such as ö into a base letter and a combining mark, and removing the
        // marks leaves the base letter. Lowercasing then uses the root locale, so locale-specific
        // case rules do not apply.
        val normalized = Normalizer.normalize(s, Normalizer.Form.NFD)
            .replace("\\p{M}+".toRegex(), "")
            .lowercase(Locale.ROOT)
        // Every run of characters outside a-z and 0-9 acts as a separator, and empty or
        // one-character pieces are dropped. For example, "Föräldrapenning i Malmö" gives
        // foraldrapenning and malmo, while "i" is removed.
        return normalized.split("[^a-z0-9]+".toRegex()).filter { it.length >= 2 }
    }

}
