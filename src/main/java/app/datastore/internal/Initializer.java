/*
 * Lifecycle-bound component whose awaitReady call completes through a Continuation.
 */
package app.datastore.internal;

import coroutine.Continuation;

public interface Initializer extends Lifecycle {

    Object awaitReady(Continuation continuation);

}
