// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementationdatatypes;

import autosar40.swcomponent.datatype.datatypes.AutosarDataType;

public interface AbstractImplementationDataType extends AutosarDataType {
}
