// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ExecutionmanifestPackage extends EPackage {
    String eNAME = "executionmanifest";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/em";

    String eNS_PREFIX = "executionmanifest";

    ExecutionmanifestPackage eINSTANCE = (ExecutionmanifestPackage) MetaModel.pkg(eNS_URI);

    EClass getProcess();

    interface Literals {
        EClass PROCESS = eINSTANCE.getProcess();
    }
}
