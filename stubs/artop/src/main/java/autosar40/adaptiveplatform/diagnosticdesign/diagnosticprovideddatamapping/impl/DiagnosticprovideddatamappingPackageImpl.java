// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticprovideddatamappingPackageImpl extends ArPackageImpl implements DiagnosticprovideddatamappingPackage {
    public DiagnosticprovideddatamappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticProvidedDataMapping.class).sup(DiagnosticMapping.class)
            .ref("dataElement", DiagnosticDataElement.class)
            .attr("dataProvider", String.class);
    }

    @Override
    public EClass getDiagnosticProvidedDataMapping() {
        return eclass("DiagnosticProvidedDataMapping");
    }

    @Override
    public EReference getDiagnosticProvidedDataMapping_DataElement() {
        return reference("DiagnosticProvidedDataMapping", "dataElement");
    }
}
