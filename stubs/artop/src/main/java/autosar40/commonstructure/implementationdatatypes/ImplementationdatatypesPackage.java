// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementationdatatypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ImplementationdatatypesPackage extends EPackage {
    String eNAME = "implementationdatatypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/commonstructure/implementationdatatypes";

    String eNS_PREFIX = "implementationdatatypes";

    ImplementationdatatypesPackage eINSTANCE = (ImplementationdatatypesPackage) MetaModel.pkg(eNS_URI);

    EClass getAbstractImplementationDataType();

    interface Literals {
        EClass ABSTRACT_IMPLEMENTATION_DATA_TYPE = eINSTANCE.getAbstractImplementationDataType();
    }
}
