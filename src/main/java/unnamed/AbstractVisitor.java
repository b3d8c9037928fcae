/*
 * Gives every Visitor callback a default, so a subclass only has to implement visit(Node, Object).
 * Literal, variable and call nodes are forwarded to visit. Binary, unary, index, field, type,
 * scope and return nodes go to visitFallback, which returns null. Lambdas go first through
 * visitFunctionLike, which also ends in visitFallback by default. A subclass that overrides
 * nothing but visit therefore gets null for every node kind not forwarded to visit.
 */
package unnamed;

public abstract class AbstractVisitor implements Visitor {
    @Override
    public abstract Object visit(Node node, Object param);

    @Override
    public Object visitLiteral(LiteralNode visited, Object param) {
        return visit(visited, param);
    }

    @Override
    public Object visitBinary(BinaryNode visited, Object param) {
        return visitFallback(visited, param);
    }

    @Override
    public Object visitUnary(UnaryNode visited, Object param) {
        return visitFallback(visited, param);
    }

    @Override
    public Object visitVariable(VariableNode visited, Object param) {
        return visit(visited, param);
    }

    @Override
    public Object visitCall(CallNode visited, Object param) {
        return visit(visited, param);
    }

    @Override
    public Object visitIndex(IndexNode visited, Object param) {
        return visitFallback(visited, param);
    }

    @Override
    public Object visitField(FieldNode visited, Object param) {
        return visitFallback(visited, param);
    }

    @Override
    public Object visitType(TypeNode visited, Object param) {
        return visitFallback(visited, param);
    }

    @Override
    public Object visitScope(ScopeNode visited, Object param) {
        return visitFallback(visited, param);
    }

    @Override
    public Object visitReturn(ReturnNode visited, Object param) {
        return visitFallback(visited, param);
    }

    @Override
    public Object visitLambda(LambdaNode visited, Object param) {
        return visitFunctionLike(visited, param);
    }

    /**
     * Shared step for function-like nodes, of which only lambdas are routed here. Overriding it
     * changes all of them at once without touching visitFallback.
     */
    public Object visitFunctionLike(FunctionLikeNode visited, Object param) {
        return visitFallback(visited, param);
    }

    /**
     * Single default result for every node kind not sent to visit. Overriding it covers all of
     * those kinds in one place.
     */
    public Object visitFallback(FallbackNode visited, Object param) {
        return null;
    }

}
