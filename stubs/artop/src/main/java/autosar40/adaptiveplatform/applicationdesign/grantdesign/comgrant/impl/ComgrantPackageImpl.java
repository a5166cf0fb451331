// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.impl;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFieldGrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComFindServiceGrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComgrantPackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.FieldAccessEnum;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.RPortPrototypeInExecutableInstanceRef;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ComgrantPackageImpl extends ArPackageImpl implements ComgrantPackage {
    public ComgrantPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(FieldAccessEnum.class);
        type(ComFieldGrantDesign.class).sup(GrantDesign.class)
            .attr("role", FieldAccessEnum.class);
        type(ComFindServiceGrantDesign.class).sup(GrantDesign.class)
            .contain("requiredServicePort", RPortPrototypeInExecutableInstanceRef.class).xml("REQUIRED-SERVICE-PORT-IREF");
    }

    @Override
    public EClass getComFieldGrantDesign() {
        return eclass("ComFieldGrantDesign");
    }

    @Override
    public EAttribute getComFieldGrantDesign_Role() {
        return attribute("ComFieldGrantDesign", "role");
    }

    @Override
    public EClass getComFindServiceGrantDesign() {
        return eclass("ComFindServiceGrantDesign");
    }

    @Override
    public EReference getComFindServiceGrantDesign_RequiredServicePort() {
        return reference("ComFindServiceGrantDesign", "requiredServicePort");
    }
}
