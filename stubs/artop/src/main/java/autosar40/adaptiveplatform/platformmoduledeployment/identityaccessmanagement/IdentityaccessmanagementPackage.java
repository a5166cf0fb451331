// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface IdentityaccessmanagementPackage extends EPackage {
    String eNAME = "identityaccessmanagement";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/identityaccessmanagement";

    String eNS_PREFIX = "identityaccessmanagement";

    IdentityaccessmanagementPackage eINSTANCE = (IdentityaccessmanagementPackage) MetaModel.pkg(eNS_URI);

    EClass getGrant();

    EClass getComEventGrant();

    EReference getComEventGrant_ServiceDeployment();

    EClass getComFieldGrant();

    EAttribute getComFieldGrant_Role();

    EReference getComFieldGrant_ServiceDeployment();

    EClass getComMethodGrant();

    EReference getComMethodGrant_ServiceDeployment();

    EClass getComFindServiceGrant();

    EClass getComOfferServiceGrant();

    EClass getIamModuleInstantiation();

    interface Literals {
        EClass GRANT = eINSTANCE.getGrant();
        EClass COM_EVENT_GRANT = eINSTANCE.getComEventGrant();
        EReference COM_EVENT_GRANT__SERVICE_DEPLOYMENT = eINSTANCE.getComEventGrant_ServiceDeployment();
        EClass COM_FIELD_GRANT = eINSTANCE.getComFieldGrant();
        EAttribute COM_FIELD_GRANT__ROLE = eINSTANCE.getComFieldGrant_Role();
        EReference COM_FIELD_GRANT__SERVICE_DEPLOYMENT = eINSTANCE.getComFieldGrant_ServiceDeployment();
        EClass COM_METHOD_GRANT = eINSTANCE.getComMethodGrant();
        EReference COM_METHOD_GRANT__SERVICE_DEPLOYMENT = eINSTANCE.getComMethodGrant_ServiceDeployment();
        EClass COM_FIND_SERVICE_GRANT = eINSTANCE.getComFindServiceGrant();
        EClass COM_OFFER_SERVICE_GRANT = eINSTANCE.getComOfferServiceGrant();
        EClass IAM_MODULE_INSTANTIATION = eINSTANCE.getIamModuleInstantiation();
    }
}
