// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arobject.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arobject.ArobjectPackage;
import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ginfrastructure.GARObject;
import org.eclipse.emf.ecore.EClass;

public class ArobjectPackageImpl extends ArPackageImpl implements ArobjectPackage {
    public ArobjectPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ARObject.class).abstractClass().impl(ARObjectImpl.class).sup(GARObject.class)
            .g("gChecksum", "checksum")
            .g("gTimestamp", "timestamp")
            .attr("checksum", String.class).xmlAttribute("S")
            .attr("timestamp", String.class).xmlAttribute("T");
    }

    @Override
    public EClass getARObject() {
        return eclass("ARObject");
    }
}
