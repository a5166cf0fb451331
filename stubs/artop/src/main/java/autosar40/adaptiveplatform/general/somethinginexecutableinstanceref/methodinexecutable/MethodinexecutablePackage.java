// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface MethodinexecutablePackage extends EPackage {
    String eNAME = "methodinexecutable";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/general/somethinginexecutableinstanceref/methodinexecutable";

    String eNS_PREFIX = "methodinexecutable";

    MethodinexecutablePackage eINSTANCE = (MethodinexecutablePackage) MetaModel.pkg(eNS_URI);

    EClass getProvidedMethodInExecutableInstanceRef();

    interface Literals {
        EClass PROVIDED_METHOD_IN_EXECUTABLE_INSTANCE_REF = eINSTANCE.getProvidedMethodInExecutableInstanceRef();
    }
}
