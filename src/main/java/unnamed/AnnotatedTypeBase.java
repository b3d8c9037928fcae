/*
 * Abstract base for types that carry annotations, type arguments and nullability, with abstract
 * methods returning a variant with new arguments or nullability, and a toString that renders all
 * three.
 */
package unnamed;

import java.util.Iterator;

public abstract class AnnotatedTypeBase extends TypeBase implements TypeMarker, AnnotatedMarker {

  public AnnotatedTypeBase() {
    super(null);
  }

  public abstract AnnotatedTypeBase withArguments(TypeArgumentList typeArguments);

  public abstract AnnotatedTypeBase withNullability(boolean z);

  /**
   * Builds the text in order: each annotation in square brackets, then the constructor, then the
   * arguments in angle brackets only when there are any, then a trailing question mark when
   * nullable.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    Iterator<TypeAnnotation> it = getAnnotations().iterator();
    while (it.hasNext()) {
      TextBuilders.appendAll(sb, new String[] {"[", TypeRenderer.renderAnnotation(TypeRenderer.DEFAULT, it.next(), null, 2, null), "] "});
    }
    sb.append(getConstructor());
    if (!getArguments().isEmpty()) {
      CollectionUtils.joinTo(getArguments(), sb, ", ", "<", ">", 0, null, null, 112, null);
    }
    if (isMarkedNullable()) {
      sb.append("?");
    }
    return sb.toString();
  }
}
