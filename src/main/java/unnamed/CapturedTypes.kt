/*
 * Captures the non-invariant type arguments of a type. Each in, out or star projection is replaced
 * by a NewCapturedType, whose supertypes are then set from the parameter's upper bounds,
 * substituted with the captured arguments. captureType rebuilds the type with these arguments.
 * Null is returned when the argument and parameter counts differ, when there are no arguments, or
 * when every argument is invariant.
 */
package unnamed

fun captureTypeArguments(type: UnwrappedType, status: CaptureStatus): List<TypeProjection>? {
    if (type.getArguments().size != type.getConstructor().getParameters().size) return null

    val typeArguments = type.getArguments()
    if (typeArguments.isEmpty()) return null
    // The loop only looks for the first non-invariant argument, because the body always returns.
    // If every argument is invariant, the loop finishes and the call returns null.
    for (argument in typeArguments) {
        if (argument.getProjectionKind() == Variance.INVARIANT) {
            continue
        }
        val parameters = type.getConstructor().getParameters()

        val capturedTypeArguments = typeArguments.zip(parameters).map { (projection, parameter) ->
            if (projection.getProjectionKind() == Variance.INVARIANT) {
                projection // return original type argument unchanged
            } else {
                // Only an `in` projection gives a lower type. Star and `out` projections give
                // null.
                val lowerType = if (projection.isStarProjection() || projection.getProjectionKind() != Variance.IN_VARIANCE) null else projection.getType().unwrap()
                val capturedType = NewCapturedType(status, lowerType, projection, parameter!!)

                capturedType.asTypeProjection()
            }
        }
        // The substitutor maps parameters to the captured arguments, so a bound that mentions
        // another parameter points at that parameter's captured type. It can only be built once
        // all captured types exist, which is why supertypes are set in a second pass.
        val substitutor = TypeConstructorSubstitution.create(type.getConstructor(), capturedTypeArguments).buildSubstitutor()

        typeArguments.forEachIndexed { i, projection ->
            if (projection.getProjectionKind() != Variance.INVARIANT) {
                // a type parameter can have several upper bounds
                val upperBounds = type.getConstructor().getParameters()[i].getUpperBounds().map {
                    NewKotlinTypeChecker.Default.transformToNewType(substitutor.safeSubstitute(it, Variance.INVARIANT).unwrap())
                }.toMutableList()


                // An `out` projection adds its own type as an extra upper bound. For example, `out
                // Number` on a parameter bounded by Any gives the bounds [Any, Number].
                if (!projection.isStarProjection() && projection.getProjectionKind() == Variance.OUT_VARIANCE) {
                    upperBounds.add(NewKotlinTypeChecker.Default.transformToNewType(projection.getType().unwrap()))
                }

                val capturedType = capturedTypeArguments[i].getType()

                (capturedType as NewCapturedType).getConstructor().initializeSupertypes(upperBounds)
            }
        }
        return capturedTypeArguments
    }
    return null
}

fun captureType(type: SimpleType, status: CaptureStatus): SimpleType? {
    val arguments = captureTypeArguments(type, status) ?: return null
    val capturedType = buildTypeWithArguments(type, arguments)

    return capturedType
}

/**
 * The new type keeps the original attributes, constructor and nullability, and only its arguments
 * are replaced.
 */
fun buildTypeWithArguments(type: UnwrappedType, arguments: List<TypeProjection>): SimpleType {
    return KotlinTypeFactory.simpleType(type.getAttributes(), type.getConstructor(), arguments, type.isMarkedNullable())
}
