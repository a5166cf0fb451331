// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.processdesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ProcessdesignPackage extends EPackage {
    String eNAME = "processdesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/ad/pd";

    String eNS_PREFIX = "processdesign";

    ProcessdesignPackage eINSTANCE = (ProcessdesignPackage) MetaModel.pkg(eNS_URI);

    EClass getProcessDesign();

    EReference getProcessDesign_Executable();

    interface Literals {
        EClass PROCESS_DESIGN = eINSTANCE.getProcessDesign();
        EReference PROCESS_DESIGN__EXECUTABLE = eINSTANCE.getProcessDesign_Executable();
    }
}
