/*
 * Exposes data as a Flow and changes it through an asynchronous transform.
 */
package app.datastore.internal;

import functions.TransformFunction;
import coroutine.Continuation;
import flow.Flow;

public interface StateHolder {

    Object updateData(TransformFunction transformFun, Continuation continuation);

    Flow getData();
}
