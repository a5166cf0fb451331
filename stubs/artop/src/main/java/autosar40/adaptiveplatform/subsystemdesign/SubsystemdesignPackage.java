// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.subsystemdesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface SubsystemdesignPackage extends EPackage {
    String eNAME = "subsystemdesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/subsystemdesign";

    String eNS_PREFIX = "subsystemdesign";

    SubsystemdesignPackage eINSTANCE = (SubsystemdesignPackage) MetaModel.pkg(eNS_URI);

    EClass getSoftwareClusterDesign();

    interface Literals {
        EClass SOFTWARE_CLUSTER_DESIGN = eINSTANCE.getSoftwareClusterDesign();
    }
}
