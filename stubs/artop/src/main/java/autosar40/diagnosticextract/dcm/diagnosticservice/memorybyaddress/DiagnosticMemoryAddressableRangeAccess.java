// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress;

import org.eclipse.emf.common.util.EList;

public interface DiagnosticMemoryAddressableRangeAccess extends DiagnosticMemoryByAddress {
    EList<DiagnosticMemoryIdentifier> getMemoryRanges();
}
