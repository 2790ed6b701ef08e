package app.datastore.internal;

import functions.TransformFunction;
import coroutine.Continuation;

/**
 * Applies a transformation to the DataStore content.
 */
public interface DataUpdater {

    /**
     * The result is delivered through the continuation.
     */
    Object update(TransformFunction transformFunc, Continuation continuation);


}
