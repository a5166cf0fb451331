// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.primitivetypes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

public interface PrimitivetypesPackage extends EPackage {
    String eNAME = "primitivetypes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/gs/gtc/pt";

    String eNS_PREFIX = "primitivetypes";

    PrimitivetypesPackage eINSTANCE = (PrimitivetypesPackage) MetaModel.pkg(eNS_URI);

    EDataType getBoolean();

    EDataType getString();

    EDataType getPositiveInteger();

    interface Literals {
        EDataType BOOLEAN = eINSTANCE.getBoolean();
        EDataType STRING = eINSTANCE.getString();
        EDataType POSITIVE_INTEGER = eINSTANCE.getPositiveInteger();
    }
}
