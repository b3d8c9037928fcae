/*
 * Adds static factories that each start a fresh builder with one criterion set. Each casts the
 * inherited setter's result back to CriteriaBuilder, which holds only if that setter returns the
 * same instance.
 */
package unnamed;

public class CriteriaBuilder extends QueryBuilder {

    public static CriteriaBuilder withFilter(Filter filter) {
        return (CriteriaBuilder) new CriteriaBuilder().filter(filter);
    }

    public static CriteriaBuilder withTargetClass(Class<?> targetClass) {
        return (CriteriaBuilder) new CriteriaBuilder().targetClass(targetClass);
    }

    public static CriteriaBuilder withSortOrder(SortOrder sortOrder) {
        return (CriteriaBuilder) new CriteriaBuilder().sortOrder(sortOrder);
    }

    public static CriteriaBuilder withLimit(Limit limit) {
        return (CriteriaBuilder) new CriteriaBuilder().limit(limit);
    }

    @Override
    public boolean equals(Object o) {
        // A plain QueryBuilder with the same criteria is never equal to this. The hash stays the
        // parent's, so equal objects still hash alike.
        return o instanceof CriteriaBuilder && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

}
