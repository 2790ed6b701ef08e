/*
 * Asynchronous handler for a CorruptionException, with its result returned through a Continuation.
 */
package app.datastore.internal;

import coroutine.Continuation;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {

    Object handleCorruption(CorruptionException ex, Continuation continuation);

}
