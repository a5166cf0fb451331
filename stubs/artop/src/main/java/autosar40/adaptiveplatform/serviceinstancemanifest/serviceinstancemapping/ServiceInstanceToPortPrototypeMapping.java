// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;

public interface ServiceInstanceToPortPrototypeMapping extends UploadablePackageElement {
    PortPrototypeInExecutableInstanceRef getPortPrototype();
    void setPortPrototype(PortPrototypeInExecutableInstanceRef value);
    ProcessDesign getProcess();
    void setProcess(ProcessDesign value);
    AdaptivePlatformServiceInstance getServiceInstance();
}
