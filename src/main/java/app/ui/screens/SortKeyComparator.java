/*
 * Comparator whose kind picks the sort key, compared via CoroutineFactory.j. Kind 0 orders
 * CaseReminder by due time, kind 1 orders TranscriptLine by creation time, and any other kind
 * orders SupportDocument by series id.
 */
package app.ui.screens;

import app.support.CaseReminder;
import app.support.SupportDocument;
import app.support.TranscriptLine;
import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch(kind) {
            case 0:
                // Elements of any other type throw ClassCastException at these casts.
                return CoroutineFactory.j(((CaseReminder) o1).getDueAtMillis(), ((CaseReminder) o2).getDueAtMillis());
            case 1:
                return CoroutineFactory.j(((TranscriptLine) o1).getCreatedAtMillis(), ((TranscriptLine) o2).getCreatedAtMillis());
            default:
                return CoroutineFactory.j(((SupportDocument) o1).getSeriesId(), ((SupportDocument) o2).getSeriesId());
        }
    }

}
