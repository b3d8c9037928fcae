/*
 * Stateless converter that casts its input to ScopeNode and returns fl3.a of it.
 */
package unnamed;

public class ResponseConverter implements rr2 {
    public static final ResponseConverter INSTANCE = new ResponseConverter();

    @Override
    public Object o(Object input) {
        ScopeNode scopes = (ScopeNode) input;
        return fl3.a(scopes);
    }
}
