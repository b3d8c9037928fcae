/*
 * Classifier that describes a type parameter by its name, upper bounds and variance.
 */
package unnamed;

import java.util.List;

public interface TypeParameter extends Classifier {
    String getName();

    List getUpperBounds();

    Variance getVariance();
}
