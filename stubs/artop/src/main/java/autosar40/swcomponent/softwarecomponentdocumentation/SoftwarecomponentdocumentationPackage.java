// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.softwarecomponentdocumentation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SoftwarecomponentdocumentationPackage extends EPackage {
    String eNAME = "softwarecomponentdocumentation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/softwarecomponentdocumentation";

    String eNS_PREFIX = "softwarecomponentdocumentation";

    SoftwarecomponentdocumentationPackage eINSTANCE = (SoftwarecomponentdocumentationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
