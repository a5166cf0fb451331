/*
 * Declares a formula part that holds a software cluster, a version string, a comparison operator
 * and a build-number flag. The operator and the flag are unsettable and have isSet checks, while
 * the cluster and the version have only a getter and a setter.
 */
package tornevik.updateconfigurationmanagement;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;

public interface SoftwareClusterDependencyCompareCondition
		extends SoftwareClusterDependencyFormulaPart {

	SoftwareClusterDependencyOperatorEnum getCompareType();

	void setCompareType(SoftwareClusterDependencyOperatorEnum value);

	void unsetCompareType();

	boolean isSetCompareType();

	Boolean getConsiderBuildNumber();

	void setConsiderBuildNumber(Boolean value);

	void unsetConsiderBuildNumber();

	boolean isSetConsiderBuildNumber();

	SoftwareCluster getSoftwareCluster();

	void setSoftwareCluster(SoftwareCluster value);

	String getVersion();

	void setVersion(String value);

}
