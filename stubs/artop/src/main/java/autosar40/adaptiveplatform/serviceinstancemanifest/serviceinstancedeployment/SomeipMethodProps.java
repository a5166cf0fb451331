// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SomeipMethodProps extends ARObject {
    SomeipCollectionProps getCollectionProps();
    SomeipMethodDeployment getMethod();
}
