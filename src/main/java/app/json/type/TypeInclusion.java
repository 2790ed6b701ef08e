package app.json.type;

import enums.EnumLookupFactory;
import enums.ModeLookup;

/**
 * Defines the mode in which type information is included in JSON objects.
 */
public enum TypeInclusion {
    /**
     * Mode in which type information is never included.
     */
    NONE,
    /**
     * Mode in which type information is included in all JSON objects.
     */
    ALL_JSON_OBJECTS,
    /**
     * Mode in which type information is included for polymorphic types only.
     */
    POLYMORPHIC,
    /**
     * The semicolon ends the constant list. The static field after it cannot be declared without
     * it.
     */
    ;

    /**
     * Built from values() during class initialisation, so a constant added above is picked up with
     * no other change.
     */
    private static final ModeLookup modesByName = EnumLookupFactory
            .fromValues(values());
}
