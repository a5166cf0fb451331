// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.impl;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFieldGrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFindServiceGrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.FieldAccessEnum;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComEventGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFindServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComMethodGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComOfferServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IamModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class IdentityaccessmanagementPackageImpl extends ArPackageImpl implements IdentityaccessmanagementPackage {
    public IdentityaccessmanagementPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(Grant.class).abstractClass().sup(UploadablePackageElement.class);
        type(ComEventGrant.class).sup(Grant.class)
            .ref("design", GrantDesign.class)
            .ref("serviceDeployment", ServiceEventDeployment.class)
            .ref("serviceInstance", AdaptivePlatformServiceInstance.class);
        type(ComFieldGrant.class).sup(Grant.class)
            .ref("design", ComFieldGrantDesign.class)
            .attr("role", FieldAccessEnum.class)
            .ref("serviceDeployment", ServiceFieldDeployment.class)
            .ref("serviceInstance", AdaptivePlatformServiceInstance.class);
        type(ComMethodGrant.class).sup(Grant.class)
            .ref("design", GrantDesign.class)
            .ref("serviceDeployment", ServiceMethodDeployment.class)
            .ref("serviceInstance", AdaptivePlatformServiceInstance.class);
        type(ComFindServiceGrant.class).sup(Grant.class)
            .ref("design", ComFindServiceGrantDesign.class)
            .ref("serviceInstance", AdaptivePlatformServiceInstance.class);
        type(ComOfferServiceGrant.class).sup(Grant.class)
            .ref("design", GrantDesign.class)
            .ref("serviceInstance", AdaptivePlatformServiceInstance.class);
        type(IamModuleInstantiation.class).sup(NonOsModuleInstantiation.class)
            .refs("grants", Grant.class);
    }

    @Override
    public EClass getGrant() {
        return eclass("Grant");
    }

    @Override
    public EClass getComEventGrant() {
        return eclass("ComEventGrant");
    }

    @Override
    public EReference getComEventGrant_ServiceDeployment() {
        return reference("ComEventGrant", "serviceDeployment");
    }

    @Override
    public EClass getComFieldGrant() {
        return eclass("ComFieldGrant");
    }

    @Override
    public EAttribute getComFieldGrant_Role() {
        return attribute("ComFieldGrant", "role");
    }

    @Override
    public EReference getComFieldGrant_ServiceDeployment() {
        return reference("ComFieldGrant", "serviceDeployment");
    }

    @Override
    public EClass getComMethodGrant() {
        return eclass("ComMethodGrant");
    }

    @Override
    public EReference getComMethodGrant_ServiceDeployment() {
        return reference("ComMethodGrant", "serviceDeployment");
    }

    @Override
    public EClass getComFindServiceGrant() {
        return eclass("ComFindServiceGrant");
    }

    @Override
    public EClass getComOfferServiceGrant() {
        return eclass("ComOfferServiceGrant");
    }

    @Override
    public EClass getIamModuleInstantiation() {
        return eclass("IamModuleInstantiation");
    }
}
