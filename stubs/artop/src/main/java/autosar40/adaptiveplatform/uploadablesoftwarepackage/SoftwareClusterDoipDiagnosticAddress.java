// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

public interface SoftwareClusterDoipDiagnosticAddress extends SoftwareClusterDiagnosticAddress {
    Long getDiagnosticAddress();
    boolean isSetDiagnosticAddress();
}
