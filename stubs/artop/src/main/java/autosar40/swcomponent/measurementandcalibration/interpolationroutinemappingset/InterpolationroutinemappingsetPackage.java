// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.measurementandcalibration.interpolationroutinemappingset;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface InterpolationroutinemappingsetPackage extends EPackage {
    String eNAME = "interpolationroutinemappingset";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/measurementandcalibration/interpolationroutinemappingset";

    String eNS_PREFIX = "interpolationroutinemappingset";

    InterpolationroutinemappingsetPackage eINSTANCE = (InterpolationroutinemappingsetPackage) MetaModel.pkg(eNS_URI);

    /**
     * Empty in this stub; the Artop package's Literals hold a constant for each class it defines.
     */
    interface Literals {
    }
}
