// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface VehiclePackage extends ARElement {
    EList<VehicleRolloutStep> getRolloutQualifications();
    Documentation getVehicleDescription();
}
