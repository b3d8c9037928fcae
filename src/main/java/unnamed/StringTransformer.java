/*
 * Single-method contract that maps one string to another.
 */
package unnamed;

public interface StringTransformer
{
    public String transform(String string);
}
