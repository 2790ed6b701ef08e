package app.json.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation that indicates which discriminator is used for the annotated
 * class/interface.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeDiscriminator {
    /**
     * Name of the discriminator key inside the JSON object.
     */
    public String discriminator();
}
