// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticconditiongroup;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticconditiongroupPackage extends EPackage {
    String eNAME = "diagnosticconditiongroup";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticconditiongroup";

    String eNS_PREFIX = "diagnosticconditiongroup";

    DiagnosticconditiongroupPackage eINSTANCE = (DiagnosticconditiongroupPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticConditionGroup();

    EClass getDiagnosticEnableConditionGroup();

    EReference getDiagnosticEnableConditionGroup_EnableConditions();

    interface Literals {
        EClass DIAGNOSTIC_CONDITION_GROUP = eINSTANCE.getDiagnosticConditionGroup();
        EClass DIAGNOSTIC_ENABLE_CONDITION_GROUP = eINSTANCE.getDiagnosticEnableConditionGroup();
        EReference DIAGNOSTIC_ENABLE_CONDITION_GROUP__ENABLE_CONDITIONS = eINSTANCE.getDiagnosticEnableConditionGroup_EnableConditions();
    }
}
