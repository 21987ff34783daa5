package app.ui.screens;

import app.support.CaseReminder;
import app.support.SupportDocument;
import app.support.TranscriptLine;
import java.util.Comparator;

/**
 * Kind 0 orders reminders by due time, kind 1 orders transcript lines by creation time, and other
 * kinds order documents by series id. Each kind casts both arguments, so a list of the wrong type
 * throws ClassCastException.
 */
public final class SortKeyComparator implements Comparator {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch(kind) {
            case 0:
                return CoroutineFactory.j(((CaseReminder) o1).dueAtMillis, ((CaseReminder) o2).dueAtMillis);
            case 1:
                return CoroutineFactory.j(((TranscriptLine) o1).createdAtMillis, ((TranscriptLine) o2).createdAtMillis);
            default:
                return CoroutineFactory.j(((SupportDocument) o1).seriesId, ((SupportDocument) o2).seriesId);
        }
    }

}
