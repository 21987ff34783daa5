/*
 * Pairs its own atomic reference, which starts at null, with its own StateLock.
 */
package app.voice2;

import java.util.concurrent.atomic.AtomicReference;

import sync.StateLock;

public final class StateHolder {
	public final AtomicReference stateRef = new AtomicReference<>(null);
	public final StateLock lock = new StateLock();
}
