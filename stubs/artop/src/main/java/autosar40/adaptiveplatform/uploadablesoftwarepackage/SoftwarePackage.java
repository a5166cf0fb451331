// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.system.securecommunication.CryptoServiceCertificate;
import org.eclipse.emf.common.util.EList;

public interface SoftwarePackage extends ARElement {
    SoftwarePackageActionTypeEnum getActionType();
    boolean isSetActionType();
    SoftwarePackageActivationActionEnum getActivationAction();
    boolean isSetActivationAction();
    Long getCompressedSoftwarePackageSize();
    void setCompressedSoftwarePackageSize(Long value);
    boolean isSetCompressedSoftwarePackageSize();
    void unsetCompressedSoftwarePackageSize();
    Boolean getIsDeltaPackage();
    boolean isSetIsDeltaPackage();
    String getMaximumSupportedUcmVersion();
    boolean isSetMaximumSupportedUcmVersion();
    String getMinimumSupportedUcmVersion();
    boolean isSetMinimumSupportedUcmVersion();
    Long getPackagerId();
    boolean isSetPackagerId();
    CryptoServiceCertificate getPackagerSignature();
    Boolean getPostVerificationReboot();
    boolean isSetPostVerificationReboot();
    EList<ModeInMachineInstanceRef> getPreActivates();
    Boolean getPreActivationReboot();
    boolean isSetPreActivationReboot();
    SoftwareCluster getSoftwareCluster();
    void setSoftwareCluster(SoftwareCluster value);
    Long getUncompressedSoftwareClusterSize();
    boolean isSetUncompressedSoftwareClusterSize();
    EList<ModeInMachineInstanceRef> getVerifies();
}
