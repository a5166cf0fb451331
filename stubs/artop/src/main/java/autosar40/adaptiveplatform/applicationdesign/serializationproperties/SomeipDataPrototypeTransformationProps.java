// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties;

import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface SomeipDataPrototypeTransformationProps extends ARElement {
    EList<DataPrototypeInServiceInterfaceRef> getDataPrototypes();
    ApSomeipTransformationProps getSomeipTransformationProps();
}
