/*
 * Fills a list scope with the case screen's items. With no selected contact, it adds two
 * CaseListSection headers, an empty-state item when items is empty, and one row per item through
 * scope.b. With a contact, it adds three ClinicItemContent items, the optional info text, the case
 * detail and, if a phone number exists, a CaseListSection holding onOpen. Both paths end by adding
 * the list footer.
 */
package app.ui.screens

import app.contacts.Contact
import app.contacts.Municipality
import app.voice3.ActionLambda
import java.time.LocalDate

// Without a selected contact the case list is shown, otherwise the contact's details.
class CaseListContent(
    val selected: Contact?,
    val items: List<Any>,
    val plan: z0.g_2,
    val layoutState: u1.g2_2,
    val expandedState: i0.y0_2,
    val detailsState: i0.y0_2,
    val tab: Municipality,
    val filterState: i0.y0_2,
    val sortState: i0.y0_2,
    val today: LocalDate,
    val onSelect: Function1<Any?, *>,
    val searchQuery: String?,
    val onOpen: Function1<Any?, *>,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // p1 must be an s.f_2, otherwise invoke fails with ClassCastException.
        val scope = p1 as s.f_2
        val contact = selected
        val date = today
        if (contact == null) {
            // CaseListSection chooses its content by its last argument: 1 and 2 here, and 0 for
            // the phone entry in the other branch.
            val caseInstructions = CaseListSection(plan, layoutState, expandedState, 1)
            s.f_2.a(
                scope,
                null,
                q0.a_2(true, -430337251, caseInstructions),
                3,
            )
            val caseListControls = CaseListSection(detailsState, tab, filterState, 2)
            s.f_2.a(
                scope,
                null,
                q0.a_2(true, 209396358, caseListControls),
                3,
            )
            val list = items
            // The empty-state item is added in addition to the scope.b call below, which then
            // receives a size of 0.
            if (list.isEmpty()) {
                s.f_2.a(
                    scope,
                    null,
                    ComposableSingletons.emptyListItem,
                    3,
                )
            }
            // Each row gets the whole list plus plan, layoutState, sortState and date.
            scope.b(
                list.size,
                androidx.room.g_2(23, ActionLambda(2), list),
                ItemListInvoker(list, 0),
                q0.a_2(
                    true,
                    -632812321,
                    ListRowContent(list, plan, layoutState, sortState, date, 0),
                ),
            )
        } else {
            // infoText is read once; when it is null, the info item is skipped and the remaining
            // items keep their order.
            val infoText = contact.infoText
            val clickable = ClinicItemContent(contact, 0)
            s.f_2.a(
                scope,
                null,
                q0.a_2(true, 2104768500, clickable),
                3,
            )
            val label2 = ClinicItemContent(contact, 1)
            s.f_2.a(
                scope,
                null,
                q0.a_2(true, 1515490717, label2),
                3,
            )
            val label3 = ClinicItemContent(contact, 2)
            s.f_2.a(
                scope,
                null,
                q0.a_2(true, -226733124, label3),
                3,
            )
            if (infoText != null) {
                s.f_2.a(
                    scope,
                    null,
                    q0.a_2(
                        true,
                        1939771668,
                        InfoTextContent(
                            infoText,
                            0,
                        ),
                    ),
                    3,
                )
            }
            val caseDetail = CaseDetailContent(contact, date, onSelect, searchQuery, 0)
            s.f_2.a(
                scope,
                null,
                q0.a_2(true, -1968956965, caseDetail),
                3,
            )
            // Only contacts with a non-null phoneNumber get the CaseListSection that captures
            // onOpen.
            if (contact.phoneNumber != null) {
                val searchIcon = CaseListSection(contact, date, onOpen, 0)
                s.f_2.a(
                    scope,
                    null,
                    q0.a_2(true, 1683259385, searchIcon),
                    3,
                )
            }
        }
        // This runs after either branch, so the footer is always the last item added here.
        s.f_2.a(
            scope,
            null,
            ComposableSingletons.listFooter,
            3,
        )
        return Unit
    }
}
