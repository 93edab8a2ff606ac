package o;

import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;

public class ParameterizedKeySpec extends DHPrivateKeySpec {
	private DHParameterSpec parameterSpec;

	/**
	 * return the parameter spec for these keys.
	 * @return parameter spec
	 */
	public DHParameterSpec getParameterSpec() {
		return parameterSpec;
	}

	/**
	 * Protected, so only subclasses construct it. All three base values start as null.
	 */
	protected ParameterizedKeySpec(DHParameterSpec parameterSpec) {
		super(null, null, null);
		this.parameterSpec = parameterSpec;
	}
}
