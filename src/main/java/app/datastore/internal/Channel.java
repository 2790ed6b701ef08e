/*
 * Lifecycle-bound channel with asynchronous send and receive calls that take a Continuation;
 * getSelect returns a DataStoreActor.
 */
package app.datastore.internal;

import functions.ReceiveFunction;
import functions.TransformFunction;
import coroutine.Continuation;

public interface Channel extends Lifecycle {

    Object send(TransformFunction transformFunc, Continuation continuation);

    Object receive(ReceiveFunction receiveFunc, Continuation continuation);

    DataStoreActor getSelect();

}
