// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.datadefproperties;

import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;

public interface SwDataDefPropsContent extends ARObject {
    SwBaseType getBaseType();
    CompuMethod getCompuMethod();
    AbstractImplementationDataType getImplementationDataType();
}
