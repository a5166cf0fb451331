// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticfreezeframe;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticfreezeframePackage extends EPackage {
    String eNAME = "diagnosticfreezeframe";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticfreezeframe";

    String eNS_PREFIX = "diagnosticfreezeframe";

    DiagnosticfreezeframePackage eINSTANCE = (DiagnosticfreezeframePackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticFreezeFrame();

    EAttribute getDiagnosticFreezeFrame_Trigger();

    EClass getDiagnosticFreezeFrameRefConditional();

    interface Literals {
        EClass DIAGNOSTIC_FREEZE_FRAME = eINSTANCE.getDiagnosticFreezeFrame();
        EAttribute DIAGNOSTIC_FREEZE_FRAME__TRIGGER = eINSTANCE.getDiagnosticFreezeFrame_Trigger();
        EClass DIAGNOSTIC_FREEZE_FRAME_REF_CONDITIONAL = eINSTANCE.getDiagnosticFreezeFrameRefConditional();
    }
}
