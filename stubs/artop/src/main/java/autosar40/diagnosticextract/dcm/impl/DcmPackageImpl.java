// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dcm.DcmPackage;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public class DcmPackageImpl extends ArPackageImpl implements DcmPackage {
    public DcmPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticAccessPermission.class).sup(DiagnosticCommonElement.class)
            .refs("diagnosticSessions", DiagnosticSession.class)
            .ref("environmentalCondition", DiagnosticEnvironmentalCondition.class)
            .refs("securityLevels", DiagnosticSecurityLevel.class);
        type(DiagnosticSecurityLevel.class).sup(DiagnosticCommonElement.class)
            .attr("accessDataRecordSize", Long.class)
            .attr("keySize", Long.class)
            .attr("numFailedSecurityAccess", Long.class)
            .attr("securityDelayTime", Double.class)
            .attr("seedSize", Long.class);
        type(DiagnosticSession.class).sup(DiagnosticCommonElement.class)
            .attr("id", Long.class)
            .attr("p2ServerMax", Double.class)
            .attr("p2StarServerMax", Double.class);
    }

    /**
     * Of the features declared above, only three attributes get accessors; Artop's generated
     * package has one per feature.
     */
    @Override
    public EClass getDiagnosticAccessPermission() {
        return eclass("DiagnosticAccessPermission");
    }

    @Override
    public EClass getDiagnosticSecurityLevel() {
        return eclass("DiagnosticSecurityLevel");
    }

    @Override
    public EAttribute getDiagnosticSecurityLevel_AccessDataRecordSize() {
        return attribute("DiagnosticSecurityLevel", "accessDataRecordSize");
    }

    @Override
    public EClass getDiagnosticSession() {
        return eclass("DiagnosticSession");
    }

    @Override
    public EAttribute getDiagnosticSession_P2ServerMax() {
        return attribute("DiagnosticSession", "p2ServerMax");
    }

    @Override
    public EAttribute getDiagnosticSession_P2StarServerMax() {
        return attribute("DiagnosticSession", "p2StarServerMax");
    }
}
