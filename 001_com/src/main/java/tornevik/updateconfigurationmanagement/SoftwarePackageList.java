/*
 * Declares an entry that pairs a software package reference with an optional compressed size held
 * as a Long. The size is unsettable, so isSet tells whether one was given, while the package
 * reference has no unset or isSet call.
 */
package tornevik.updateconfigurationmanagement;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SoftwarePackageList extends ARObject {

	SoftwarePackage getSoftwarePackage();

	void setSoftwarePackage(SoftwarePackage value);

	Long getCompressedSoftwarePackageSize();

	void setCompressedSoftwarePackageSize(Long value);

	void unsetCompressedSoftwarePackageSize();

	boolean isSetCompressedSoftwarePackageSize();

}
