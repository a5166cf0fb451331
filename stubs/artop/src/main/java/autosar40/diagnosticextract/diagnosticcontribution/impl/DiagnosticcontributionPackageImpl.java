// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcontribution.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonProps;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTable;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTableRefConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticcontributionPackageImpl extends ArPackageImpl implements DiagnosticcontributionPackage {
    public DiagnosticcontributionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticContributionSet.class).sup(ARElement.class)
            .contain("commonProperties", DiagnosticCommonProps.class)
            .contains("elements", DiagnosticCommonElementRefConditional.class)
            .contains("serviceTables", DiagnosticServiceTableRefConditional.class);
        type(DiagnosticServiceTable.class).sup(DiagnosticCommonElement.class)
            .refs("serviceInstances", DiagnosticServiceInstance.class);
        type(DiagnosticServiceTableRefConditional.class).sup(ARObject.class)
            .ref("diagnosticServiceTable", DiagnosticServiceTable.class);
    }

    @Override
    public EClass getDiagnosticContributionSet() {
        return eclass("DiagnosticContributionSet");
    }

    @Override
    public EReference getDiagnosticContributionSet_CommonProperties() {
        return reference("DiagnosticContributionSet", "commonProperties");
    }

    @Override
    public EReference getDiagnosticContributionSet_Elements() {
        return reference("DiagnosticContributionSet", "elements");
    }

    @Override
    public EClass getDiagnosticServiceTable() {
        return eclass("DiagnosticServiceTable");
    }

    @Override
    public EReference getDiagnosticServiceTable_ServiceInstances() {
        return reference("DiagnosticServiceTable", "serviceInstances");
    }

    @Override
    public EClass getDiagnosticServiceTableRefConditional() {
        return eclass("DiagnosticServiceTableRefConditional");
    }
}
