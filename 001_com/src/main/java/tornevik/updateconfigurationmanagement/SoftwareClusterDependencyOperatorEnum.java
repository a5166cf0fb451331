/*
 * Enumerates five comparison operators as EMF enumerators, each with an integer value, a
 * camel-case name and a hyphenated upper-case literal. Three static lookups map a literal, a name
 * or a number back to a constant, and each returns null instead of throwing when nothing matches.
 */
package tornevik.updateconfigurationmanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum SoftwareClusterDependencyOperatorEnum implements Enumerator {
	IS_GREATER_THAN(0, "isGreaterThan", "IS-GREATER-THAN"),

	IS_EQUAL(1, "isEqual", "IS-EQUAL"),

	IS_LESS_THAN(2, "isLessThan", "IS-LESS-THAN"),

	IS_GREATER_THAN_OR_EQUAL(3, "isGreaterThanOrEqual",
			"IS-GREATER-THAN-OR-EQUAL"),

	IS_LESS_THAN_OR_EQUAL(4, "isLessThanOrEqual", "IS-LESS-THAN-OR-EQUAL");

	public static final int IS_GREATER_THAN_VALUE = 0;

	public static final int IS_EQUAL_VALUE = 1;

	public static final int IS_LESS_THAN_VALUE = 2;

	public static final int IS_GREATER_THAN_OR_EQUAL_VALUE = 3;

	public static final int IS_LESS_THAN_OR_EQUAL_VALUE = 4;

	/**
	 * VALUES wraps this array read-only, and its index order matches the int values 0 to 4.
	 */
	private static final SoftwareClusterDependencyOperatorEnum[] VALUES_ARRAY = new SoftwareClusterDependencyOperatorEnum[] {
			IS_GREATER_THAN, IS_EQUAL, IS_LESS_THAN, IS_GREATER_THAN_OR_EQUAL,
			IS_LESS_THAN_OR_EQUAL, };

	public static final List<SoftwareClusterDependencyOperatorEnum> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString, which returns the literal: "IS-EQUAL" finds IS_EQUAL, while
	 * "isEqual" returns null; a null argument also returns null because equals(null) is false.
	 */
	public static SoftwareClusterDependencyOperatorEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SoftwareClusterDependencyOperatorEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the camel-case name instead of the literal, so "isLessThan" gives IS_LESS_THAN and
	 * "IS-LESS-THAN" gives null.
	 */
	public static SoftwareClusterDependencyOperatorEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SoftwareClusterDependencyOperatorEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Numbers outside 0 to 4, such as 5 or -1, fall out of the switch and return null.
	 */
	public static SoftwareClusterDependencyOperatorEnum get(int value) {
		switch (value) {
		case IS_GREATER_THAN_VALUE:
			return IS_GREATER_THAN;
		case IS_EQUAL_VALUE:
			return IS_EQUAL;
		case IS_LESS_THAN_VALUE:
			return IS_LESS_THAN;
		case IS_GREATER_THAN_OR_EQUAL_VALUE:
			return IS_GREATER_THAN_OR_EQUAL;
		case IS_LESS_THAN_OR_EQUAL_VALUE:
			return IS_LESS_THAN_OR_EQUAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SoftwareClusterDependencyOperatorEnum(int value, String name,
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

	/**
	 * Returns the literal rather than the constant name, and get(String) depends on this when it
	 * matches text.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
