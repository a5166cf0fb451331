/*
 * Common supertype of both formula kinds; it holds a reference to a
 * SoftwareClusterDependencyFormula, the type whose getParts list holds parts.
 */
package tornevik.updateconfigurationmanagement;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SoftwareClusterDependencyFormulaPart extends ARObject {

	SoftwareClusterDependencyFormula getSoftwareClusterDependencyFormula();

	void setSoftwareClusterDependencyFormula(
			SoftwareClusterDependencyFormula value);

}
