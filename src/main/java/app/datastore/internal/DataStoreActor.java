/*
 * Data-store operations (edit, reset, transformAndWrite, drain) that each take a Continuation and
 * return an Object, plus getUpdateFlow, which returns a Flow.
 */
package app.datastore.internal;

import functions.EditFunction;
import functions.TransformFunction;
import coroutine.Continuation;
import flow.Flow;

public interface DataStoreActor {

    Object edit(EditFunction editFunction, Continuation continuation);

    Object reset(Continuation continuation);

    Object transformAndWrite(TransformFunction transformFunc, Continuation continuation);

    Object drain(Continuation continuation);

    Flow getUpdateFlow();
}
