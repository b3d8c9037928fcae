/*
 * Function that casts its argument to Integer and then returns the fixed value, whatever the input
 * was.
 */
package unnamed;

public final class ConstantIntFunction implements erf {
    public ConstantIntFunction(int i) {
        this.value = i;
    }

    @Override
    public final Object apply(Object object) {
        Integer input = (Integer) object;
        return value;
    }

    public final int value;
}
