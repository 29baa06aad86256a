package unnamed;

public class PropertyRef extends MutablePropertyImpl {
	public PropertyRef(DeclarationContainer owner, String name, String signature) {
		this.owner = owner;
		this.name = name;
		this.signature = signature;
	}

	public final DeclarationContainer owner;
	public final String name;
	public final String signature;

	@Override
	public Object get(Object receiver) {
		// Reads the value through the getter from the superclass, with the given receiver. The
		// constructor fields only answer name, owner and signature.
		return getGetter().call(receiver);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public DeclarationContainer getOwner() {
		return owner;
	}

	@Override
	public String getSignature() {
		return signature;
	}
}
