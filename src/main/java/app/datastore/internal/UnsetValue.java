/*
 * Single shared Message built with -1 and null; the private constructor allows only INSTANCE.
 */
package app.datastore.internal;

public final class UnsetValue extends Message {

    public static final UnsetValue INSTANCE = new UnsetValue();

    private UnsetValue() {
        super(-1,null);
    }
}
