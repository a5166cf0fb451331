// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arpackage.impl;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ArpackagePackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.PackageableElement;
import autosar40.genericstructure.generaltemplateclasses.elementcollection.CollectableElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import gautosar.ggenericstructure.ginfrastructure.GARPackage;
import gautosar.ggenericstructure.ginfrastructure.GPackageableElement;
import org.eclipse.emf.ecore.EClass;

public class ArpackagePackageImpl extends ArPackageImpl implements ArpackagePackage {
    public ArpackagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        // Only two containments here; Artop's ARPackage also has referenceBases.
        type(ARPackage.class).sup(Identifiable.class, GARPackage.class)
            .contains("elements", PackageableElement.class)
            .contains("arPackages", ARPackage.class);
        type(PackageableElement.class).abstractClass().sup(Identifiable.class, GPackageableElement.class, CollectableElement.class);
        type(ARElement.class).abstractClass().impl(ARElementImpl.class).sup(PackageableElement.class)
            .g("gArPackage", "aRPackage")
            .ref("aRPackage", ARPackage.class)
            .attr("variationPoint", String.class);
    }

    @Override
    public EClass getARPackage() {
        return eclass("ARPackage");
    }

    @Override
    public EClass getPackageableElement() {
        return eclass("PackageableElement");
    }

    @Override
    public EClass getARElement() {
        return eclass("ARElement");
    }
}
