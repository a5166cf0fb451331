// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.portinterface.PortInterface;
import org.eclipse.emf.common.util.EList;

public interface PortInterfaceElementInImplementationDatatypeRef extends ARObject {
    EList<CppImplementationDataTypeContextTarget> getContextDataPrototypes();
    PortInterface getPortInterface();
    AutosarDataPrototype getRootDataPrototype();
    CppImplementationDataTypeContextTarget getTargetDataPrototype();
    DataPrototypeInServiceInterfaceRef getDataPrototypeInServiceInterfaceRef();
}
