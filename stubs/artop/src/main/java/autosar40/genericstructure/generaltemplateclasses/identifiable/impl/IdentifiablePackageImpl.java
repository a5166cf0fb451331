// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable.impl;

import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.MultilanguageReferrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ShortNameFragment;
import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;
import gautosar.ggenericstructure.ginfrastructure.GReferrable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public class IdentifiablePackageImpl extends ArPackageImpl implements IdentifiablePackage {
    public IdentifiablePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(Referrable.class).abstractClass().impl(ReferrableImpl.class).sup(ARObject.class, GReferrable.class)
            .g("gShortName", "shortName")
            .attr("shortName", String.class)
            .contains("shortNameFragments", ShortNameFragment.class);
        // longName is a plain string here, not an object as in Artop.
        type(MultilanguageReferrable.class).abstractClass().sup(Referrable.class)
            .attr("longName", String.class);
        // desc, introduction and annotations are strings here; Artop models them as objects.
        type(Identifiable.class).abstractClass().impl(IdentifiableImpl.class).sup(MultilanguageReferrable.class, GIdentifiable.class)
            .g("gUuid", "uuid")
            .g("gCategory", "category")
            .g("gDesc", "desc")
            .g("gAdminData", "adminData")
            .attr("desc", String.class)
            .attr("category", String.class)
            .contain("adminData", AdminData.class)
            .attr("introduction", String.class)
            .attr("annotations", String.class)
            .attr("uuid", String.class).xmlAttribute("UUID")
            .attr("allExtensions", String.class)
            .attr("containedExtensions", String.class);
        type(ShortNameFragment.class).sup(ARObject.class);
        type(ReferrableRefConditional.class).sup(ARObject.class)
            .ref("referrable", Referrable.class).xmlText();
    }

    @Override
    public EClass getReferrable() {
        return eclass("Referrable");
    }

    @Override
    public EAttribute getReferrable_ShortName() {
        return attribute("Referrable", "shortName");
    }

    @Override
    public EClass getMultilanguageReferrable() {
        return eclass("MultilanguageReferrable");
    }

    @Override
    public EClass getIdentifiable() {
        return eclass("Identifiable");
    }

    @Override
    public EAttribute getIdentifiable_Category() {
        return attribute("Identifiable", "category");
    }

    @Override
    public EAttribute getIdentifiable_Uuid() {
        return attribute("Identifiable", "uuid");
    }

    @Override
    public EClass getShortNameFragment() {
        return eclass("ShortNameFragment");
    }

    @Override
    public EClass getReferrableRefConditional() {
        return eclass("ReferrableRefConditional");
    }
}
