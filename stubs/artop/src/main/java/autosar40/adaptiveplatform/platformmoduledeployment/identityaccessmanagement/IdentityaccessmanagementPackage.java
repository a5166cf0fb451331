// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface IdentityaccessmanagementPackage extends EPackage {
    String eNAME = "identityaccessmanagement";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/identityaccessmanagement";

    String eNS_PREFIX = "identityaccessmanagement";

    IdentityaccessmanagementPackage eINSTANCE = (IdentityaccessmanagementPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
