package app.json.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation that lists the names accepted for the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubtypeNames {
    /**
     * Any number of names can be given, including none, because an array-valued annotation element
     * accepts an empty array.
     */
    public String[] names();
}
