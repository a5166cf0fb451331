// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecuresource.hwelementcategory;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface HwelementcategoryPackage extends EPackage {
    String eNAME = "hwelementcategory";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ecuresource/hwelementcategory";

    String eNS_PREFIX = "hwelementcategory";

    HwelementcategoryPackage eINSTANCE = (HwelementcategoryPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
