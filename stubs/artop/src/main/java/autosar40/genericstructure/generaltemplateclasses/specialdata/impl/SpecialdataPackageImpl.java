// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.specialdata.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SpecialdataPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class SpecialdataPackageImpl extends ArPackageImpl implements SpecialdataPackage {
    public SpecialdataPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(Sd.class).sup(ARObject.class)
            .attr("gid", String.class).xmlAttribute("GID")
            .attr("value", String.class).xmlText();
        type(Sdg.class).sup(ARObject.class)
            .attr("gid", String.class).xmlAttribute("GID")
            .contain("sdgContentsType", SdgContents.class).xmlGroup();
        type(SdgContents.class).sup(ARObject.class)
            .mixed()
            .contains("sds", Sd.class).xml("SD").inMixed()
            .contains("sdgs", Sdg.class).xml("SDG").inMixed()
            .refs("sdxs", Referrable.class).xml("SDX-REF").inMixed()
            .contains("sdxfs", ReferrableRefConditional.class).xml("SDXF").inMixed();
    }

    @Override
    public EClass getSd() {
        return eclass("Sd");
    }

    @Override
    public EClass getSdg() {
        return eclass("Sdg");
    }

    @Override
    public EClass getSdgContents() {
        return eclass("SdgContents");
    }
}
