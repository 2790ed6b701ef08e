package app.json.type;

import codec.CompositeCodec;
import codec.ValueCodec;

/**
 * Interface that provides the type information used while processing JSON values.
 */
public interface TypeInfoProvider extends ValueCodec, CompositeCodec {
    /**
     * Returns the type information in use.
     */
    TypeInfo typeInfo();
}
