// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SoftwareClusterDiagnosticAddress extends ARObject {
    SoftwareClusterDiagnosticAddressSemanticsEnum getAddressSemantics();
    boolean isSetAddressSemantics();
}
