// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import org.eclipse.emf.ecore.EObject;

public interface DdsQosProps extends EObject {
    String getQosProfile();
    boolean isSetQosProfile();
}
