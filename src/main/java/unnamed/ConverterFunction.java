/*
 * A shared, stateless function that casts its argument to ConvertSource and returns the result of
 * ConverterUtils.convert.
 */
package unnamed;

public class ConverterFunction implements FilterClickListener {
    public static final ConverterFunction INSTANCE = new ConverterFunction();

    @Override
    public Object apply(Object obj) {
        return ConverterUtils.convert((ConvertSource) obj);
    }
}
