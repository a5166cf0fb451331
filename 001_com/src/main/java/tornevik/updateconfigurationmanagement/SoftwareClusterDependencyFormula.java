/*
 * Declares a formula part that applies an unsettable logical operator to a list of parts, which
 * may be compare conditions or further formulas.
 */
package tornevik.updateconfigurationmanagement;

import org.eclipse.emf.common.util.EList;

public interface SoftwareClusterDependencyFormula
		extends SoftwareClusterDependencyFormulaPart {

	SoftwareClusterDependencyLogicalOperatorEnum getOperator();

	void setOperator(SoftwareClusterDependencyLogicalOperatorEnum value);

	void unsetOperator();

	boolean isSetOperator();

	EList<SoftwareClusterDependencyFormulaPart> getParts();

}
