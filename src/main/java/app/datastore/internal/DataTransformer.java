/*
 * Three asynchronous hooks that transform a value, migrate a value, or produce an initial value.
 */
package app.datastore.internal;

import coroutine.Continuation;

public interface DataTransformer {

    Object transformData(Object value, Continuation continuation);

    Object migrateData(Object value, Continuation continuation);

    Object initialize(Continuation continuation);
}
