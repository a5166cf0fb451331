// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticclearconditionPackage extends EPackage {
    String eNAME = "diagnosticclearcondition";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/diagnosticdesign/diagnosticclearcondition";

    String eNS_PREFIX = "diagnosticclearcondition";

    DiagnosticclearconditionPackage eINSTANCE = (DiagnosticclearconditionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
