// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.ggenericstructure.ginfrastructure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface GinfrastructurePackage extends EPackage {
    String eNAME = "ginfrastructure";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/ggenericstructure/ginfrastructure";

    String eNS_PREFIX = "ginfrastructure";

    GinfrastructurePackage eINSTANCE = (GinfrastructurePackage) MetaModel.pkg(eNS_URI);

    EClass getGARObject();

    EClass getGReferrable();

    EClass getGIdentifiable();

    EClass getGPackageableElement();

    EClass getGARPackage();

    EClass getGAUTOSAR();

    interface Literals {
        EClass GAR_OBJECT = eINSTANCE.getGARObject();
        EClass GREFERRABLE = eINSTANCE.getGReferrable();
        EClass GIDENTIFIABLE = eINSTANCE.getGIdentifiable();
        EClass GPACKAGEABLE_ELEMENT = eINSTANCE.getGPackageableElement();
        EClass GAR_PACKAGE = eINSTANCE.getGARPackage();
        EClass GAUTOSAR = eINSTANCE.getGAUTOSAR();
    }
}
