// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformationClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.ReaddtcinformationPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ReaddtcinformationPackageImpl extends ArPackageImpl implements ReaddtcinformationPackage {
    public ReaddtcinformationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticReadDTCInformation.class).sup(DiagnosticServiceInstance.class)
            .ref("readDTCInformationClass", DiagnosticReadDTCInformationClass.class);
        type(DiagnosticReadDTCInformationClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticReadDTCInformation() {
        return eclass("DiagnosticReadDTCInformation");
    }

    @Override
    public EReference getDiagnosticReadDTCInformation_ReadDTCInformationClass() {
        return reference("DiagnosticReadDTCInformation", "readDTCInformationClass");
    }

    @Override
    public EClass getDiagnosticReadDTCInformationClass() {
        return eclass("DiagnosticReadDTCInformationClass");
    }
}
