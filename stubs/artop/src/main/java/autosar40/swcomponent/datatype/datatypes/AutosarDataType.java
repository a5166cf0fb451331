// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.datatypes;

import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface AutosarDataType extends ARElement {
    SwDataDefProps getSwDataDefProps();
}
