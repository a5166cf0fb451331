/*
 * Declares a model element that pairs a checksum string with a URI, each with unset and isSet
 * calls that tell whether it has been set.
 */
package tornevik.updateconfigurationmanagement;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface ArtifactChecksum extends Identifiable {

	String getChecksumValue();

	void setChecksumValue(String value);

	void unsetChecksumValue();

	boolean isSetChecksumValue();

	String getUri();

	void setUri(String value);

	void unsetUri();

	boolean isSetUri();

}
