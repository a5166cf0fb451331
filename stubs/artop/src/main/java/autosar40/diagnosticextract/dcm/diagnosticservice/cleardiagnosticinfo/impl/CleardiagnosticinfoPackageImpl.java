// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.CleardiagnosticinfoPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformationClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CleardiagnosticinfoPackageImpl extends ArPackageImpl implements CleardiagnosticinfoPackage {
    public CleardiagnosticinfoPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticClearDiagnosticInformation.class).sup(DiagnosticServiceInstance.class)
            .ref("clearDiagnosticInformationClass", DiagnosticClearDiagnosticInformationClass.class);
        type(DiagnosticClearDiagnosticInformationClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticClearDiagnosticInformation() {
        return eclass("DiagnosticClearDiagnosticInformation");
    }

    @Override
    public EReference getDiagnosticClearDiagnosticInformation_ClearDiagnosticInformationClass() {
        return reference("DiagnosticClearDiagnosticInformation", "clearDiagnosticInformationClass");
    }

    @Override
    public EClass getDiagnosticClearDiagnosticInformationClass() {
        return eclass("DiagnosticClearDiagnosticInformationClass");
    }
}
