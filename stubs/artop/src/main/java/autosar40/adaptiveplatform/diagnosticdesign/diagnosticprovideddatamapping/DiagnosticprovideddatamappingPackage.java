// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DiagnosticprovideddatamappingPackage extends EPackage {
    String eNAME = "diagnosticprovideddatamapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/diagnosticdesign/diagnosticprovideddatamapping";

    String eNS_PREFIX = "diagnosticprovideddatamapping";

    DiagnosticprovideddatamappingPackage eINSTANCE = (DiagnosticprovideddatamappingPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticProvidedDataMapping();

    EReference getDiagnosticProvidedDataMapping_DataElement();

    interface Literals {
        EClass DIAGNOSTIC_PROVIDED_DATA_MAPPING = eINSTANCE.getDiagnosticProvidedDataMapping();
        EReference DIAGNOSTIC_PROVIDED_DATA_MAPPING__DATA_ELEMENT = eINSTANCE.getDiagnosticProvidedDataMapping_DataElement();
    }
}
