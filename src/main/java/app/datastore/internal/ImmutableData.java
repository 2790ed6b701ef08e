/*
 * Message that holds a value together with a hash supplied at construction. verifyImmutable
 * recomputes the current hashCode and throws IllegalStateException when it differs, which exposes
 * in-place changes to the value.
 */
package app.datastore.internal;

public final class ImmutableData extends Message {

    private final Object value;
    private final int valueHash;

    public ImmutableData(Object value, int valueHash, int i) {
        super(i,null);
        this.value = value;
        this.valueHash = valueHash;
    }

    public final void verifyImmutable() {
        Object obj = this.value;
        // A null value counts as hash 0, so it passes only when valueHash is 0.
        int i = 0;
        if (obj != null) {
            i = obj.hashCode();
        }
        if (i != this.valueHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    public final Object getValue() {
        return this.value;
    }

}
