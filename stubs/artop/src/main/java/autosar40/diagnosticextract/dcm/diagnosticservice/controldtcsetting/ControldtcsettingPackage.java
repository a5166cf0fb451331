// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ControldtcsettingPackage extends EPackage {
    String eNAME = "controldtcsetting";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/controldtcsetting";

    String eNS_PREFIX = "controldtcsetting";

    ControldtcsettingPackage eINSTANCE = (ControldtcsettingPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticControlDTCSetting();

    EReference getDiagnosticControlDTCSetting_DtcSettingClass();

    EAttribute getDiagnosticControlDTCSetting_DtcSettingParameter();

    EClass getDiagnosticControlDTCSettingClass();

    interface Literals {
        EClass DIAGNOSTIC_CONTROL_DTC_SETTING = eINSTANCE.getDiagnosticControlDTCSetting();
        EReference DIAGNOSTIC_CONTROL_DTC_SETTING__DTC_SETTING_CLASS = eINSTANCE.getDiagnosticControlDTCSetting_DtcSettingClass();
        EAttribute DIAGNOSTIC_CONTROL_DTC_SETTING__DTC_SETTING_PARAMETER = eINSTANCE.getDiagnosticControlDTCSetting_DtcSettingParameter();
        EClass DIAGNOSTIC_CONTROL_DTC_SETTING_CLASS = eINSTANCE.getDiagnosticControlDTCSettingClass();
    }
}
