/*
 * Handles a Uri result by taking the pending SupportDocument out of state and clearing state. When
 * both the Uri and the document are present, it hands a CaseSaveJob and the stored scope to
 * p7.g0_2.z.
 */
package app.ui.screens;

import android.content.Context;
import android.net.Uri;

import app.support.SupportDocument;
import app.voice3.DocumentViewModel;
import state.CaseSaveJob;

public final class UriHandler implements kotlin.jvm.functions.Function1 {
    public final u7.c_2 scope;
    public final i0.y0_2 state;
    public final DocumentViewModel repo;
    public final i0.y0_2 pending;
    public final Context context;

    public UriHandler(u7.c_2 scope, i0.y0_2 state, DocumentViewModel repo, i0.y0_2 pending, Context context) {
        this.scope = scope;
        this.state = state;
        this.repo = repo;
        this.pending = pending;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1) {
        Uri uri = (Uri) p1;
        SupportDocument currentDoc = (SupportDocument) this.state.getValue();
        // state is cleared before the null checks, so a null Uri still drops the stored document
        // and a later result cannot reuse it.
        this.state.setValue((Object) null);
        // No job starts when either value is null, and the document is then discarded without
        // saving.
        if (uri != null && currentDoc != null) {
            CaseSaveJob saveJob = new CaseSaveJob(this.repo, currentDoc, this.pending, this.context, uri, null, 6);
            p7.g0_2.z(this.scope, null, saveJob, 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
