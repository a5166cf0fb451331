package tornevik.updateconfigurationmanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The operator a dependency formula combines its parts with. Each constant carries an int value, a
 * camel-case name and an upper-case hyphenated literal, e.g. LOGICAL_AND has value 0, name
 * "logicalAnd" and literal "LOGICAL-AND".
 */
public enum SoftwareClusterDependencyLogicalOperatorEnum implements Enumerator {
	LOGICAL_AND(0, "logicalAnd", "LOGICAL-AND"),

	LOGICAL_OR(1, "logicalOr", "LOGICAL-OR");

	/**
	 * get(int) switches on these constants, so each must equal the value passed to its constant's
	 * constructor; for example, get(1) returns LOGICAL_OR.
	 */
	public static final int LOGICAL_AND_VALUE = 0;

	public static final int LOGICAL_OR_VALUE = 1;

	/**
	 * Both string lookups scan only this array, so a constant left out of it can never be found by
	 * get(String) or getByName.
	 */
	private static final SoftwareClusterDependencyLogicalOperatorEnum[] VALUES_ARRAY = new SoftwareClusterDependencyLogicalOperatorEnum[] {
			LOGICAL_AND, LOGICAL_OR, };

	/**
	 * Callers cannot add to or remove from this list.
	 */
	public static final List<SoftwareClusterDependencyLogicalOperatorEnum> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against the literal, not the name. An unknown or null input returns null.
	 */
	public static SoftwareClusterDependencyLogicalOperatorEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SoftwareClusterDependencyLogicalOperatorEnum result = VALUES_ARRAY[i];
			// The match goes through toString(), which returns the literal, so changing toString()
			// also changes which strings this lookup accepts.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches against the camel-case name. An unknown or null input returns null.
	 */
	public static SoftwareClusterDependencyLogicalOperatorEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SoftwareClusterDependencyLogicalOperatorEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside the declared ones returns null.
	 */
	public static SoftwareClusterDependencyLogicalOperatorEnum get(int value) {
		switch (value) {
		case LOGICAL_AND_VALUE:
			return LOGICAL_AND;
		case LOGICAL_OR_VALUE:
			return LOGICAL_OR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SoftwareClusterDependencyLogicalOperatorEnum(int value, String name,
			String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
