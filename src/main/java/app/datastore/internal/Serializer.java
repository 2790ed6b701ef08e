/*
 * Converts values to and from streams: getDefaultValue supplies a default value, readFrom may
 * throw CorruptionException, and writeTo may throw IOException.
 */
package app.datastore.internal;

import coroutine.Continuation;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {

    Object getDefaultValue();

    Object readFrom(InputStream input, Continuation continuation) throws CorruptionException;

    Object writeTo(Object value, OutputStream output, Continuation continuation) throws IOException;


}
