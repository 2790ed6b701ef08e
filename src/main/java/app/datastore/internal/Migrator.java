/*
 * Initializer that can also write a value asynchronously through writeValue.
 */
package app.datastore.internal;

import coroutine.Continuation;

public interface Migrator extends Initializer {

    Object writeValue(Object value, Continuation continuation);

}
