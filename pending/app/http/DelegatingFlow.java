/*
 * DataStore that forwards both operations to another DataStore. Reads are passed straight through,
 * and each update block is wrapped before the delegate sees it.
 */
package app.http;

import kotlin.coroutines.Continuation;
import datastore.DataStore;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;

public final class DelegatingFlow implements DataStore {
    public final DataStore delegate;

    public DelegatingFlow(DataStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object updateData(Function2 block, Continuation continuation) {
        // A new wrapper is built on every call, with null and 0 as its other two arguments.
        DelegatedSuspendBlock wrapped = new DelegatedSuspendBlock(block, null, 0);
        return delegate.updateData(wrapped, continuation);
    }

    @Override
    public final Flow getData() {
        return delegate.getData();
    }
}
