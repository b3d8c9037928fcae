/*
 * Interface for scope nodes that compare, substitute, list supertypes and members, and accept
 * visitors; DefaultImpls supplies static defaults that dispatch to visitScopeNode and report no
 * containing element.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface ScopeNode extends ScopeElement {
	boolean isEquivalentTo(ScopeNode other);
	
	List getSupertypes();
	
	ScopeContents substitute(Substitutor substitutor);
	
	BuiltInTypes getBuiltIns();
	
	Collection getMemberScope(Substitutor substitutor, FilterClickListener memberScope);
	
	Object accept(ScopeVisitor visitor);

	abstract class DefaultImpls {
		public static Object acceptVisitor(ScopeNode node, DeclarationVisitor visitor, Object data) {
			return visitor.visitScopeNode(node, data);
		}

		public static ScopeElement getContainingElement(ScopeNode node) {
			return null;
		}
	}
}
