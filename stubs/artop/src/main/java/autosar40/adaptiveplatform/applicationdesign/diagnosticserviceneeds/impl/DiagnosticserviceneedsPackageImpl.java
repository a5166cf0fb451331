// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds.impl;

import autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds.DiagnosticClearConditionNeeds;
import autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds.DiagnosticIndicatorNeeds;
import autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds.DiagnosticserviceneedsPackage;
import autosar40.commonstructure.serviceneeds.ServiceNeeds;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticserviceneedsPackageImpl extends ArPackageImpl implements DiagnosticserviceneedsPackage {
    public DiagnosticserviceneedsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticClearConditionNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticIndicatorNeeds.class).sup(ServiceNeeds.class);
    }

    @Override
    public EClass getDiagnosticClearConditionNeeds() {
        return eclass("DiagnosticClearConditionNeeds");
    }

    @Override
    public EClass getDiagnosticIndicatorNeeds() {
        return eclass("DiagnosticIndicatorNeeds");
    }
}
