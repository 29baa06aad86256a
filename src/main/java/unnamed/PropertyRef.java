/*
 * Kotlin property reference built from an explicit owner, name and signature; get reads the value
 * by calling the property's getter on the given receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KDeclarationContainer;

public class PropertyRef extends PropertyReference1 {
	public PropertyRef(KDeclarationContainer owner, String name, String signature) {
		this.owner = owner;
		this.name = name;
		this.signature = signature;
	}

	public final KDeclarationContainer owner;
	public final String name;
	public final String signature;

	@Override
	public Object get(Object receiver) {
		return getGetter().call(receiver);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public KDeclarationContainer getOwner() {
		return owner;
	}

	@Override
	public String getSignature() {
		return signature;
	}
}
