// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcontribution;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticServiceTable extends DiagnosticCommonElement {
    EList<DiagnosticServiceInstance> getServiceInstances();
}
