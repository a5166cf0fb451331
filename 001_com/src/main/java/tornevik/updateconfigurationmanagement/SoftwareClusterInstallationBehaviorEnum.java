package tornevik.updateconfigurationmanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Whether a software cluster can be removed once installed. Each constant carries an int value, a
 * camel-case name and an upper-case hyphenated literal, e.g. CAN_BE_REMOVED has value 0, name
 * "canBeRemoved" and literal "CAN-BE-REMOVED".
 */
public enum SoftwareClusterInstallationBehaviorEnum implements Enumerator {
	CAN_BE_REMOVED(0, "canBeRemoved", "CAN-BE-REMOVED"),

	CANNOT_BE_REMOVED(1, "cannotBeRemoved", "CANNOT-BE-REMOVED");

	/**
	 * These constants must equal the ints given to the matching enum constants above. get(int)
	 * switches on them, so a mismatch would make get(int) return a constant whose getValue()
	 * differs from the input.
	 */
	public static final int CAN_BE_REMOVED_VALUE = 0;

	public static final int CANNOT_BE_REMOVED_VALUE = 1;

	/**
	 * Holds the constants in declaration order, which is the order get(String) and
	 * getByName(String) scan. VALUES wraps this array in a read-only list, so callers cannot
	 * reorder or replace entries.
	 */
	private static final SoftwareClusterInstallationBehaviorEnum[] VALUES_ARRAY = new SoftwareClusterInstallationBehaviorEnum[] {
			CAN_BE_REMOVED, CANNOT_BE_REMOVED, };

	public static final List<SoftwareClusterInstallationBehaviorEnum> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against the literal, not the name. An unknown or null input returns null.
	 */
	public static SoftwareClusterInstallationBehaviorEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SoftwareClusterInstallationBehaviorEnum result = VALUES_ARRAY[i];
			// toString() returns the literal, so "CAN-BE-REMOVED" matches here but "canBeRemoved"
			// does not.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches against the camel-case name. An unknown or null input returns null.
	 */
	public static SoftwareClusterInstallationBehaviorEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SoftwareClusterInstallationBehaviorEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside the declared ones returns null.
	 */
	public static SoftwareClusterInstallationBehaviorEnum get(int value) {
		switch (value) {
		case CAN_BE_REMOVED_VALUE:
			return CAN_BE_REMOVED;
		case CANNOT_BE_REMOVED_VALUE:
			return CANNOT_BE_REMOVED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SoftwareClusterInstallationBehaviorEnum(int value, String name,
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
	 * get(String) depends on this returning the literal. Changing it to return the name would
	 * break lookup by literal.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
