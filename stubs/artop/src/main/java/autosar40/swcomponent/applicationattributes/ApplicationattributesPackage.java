// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.applicationattributes;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ApplicationattributesPackage extends EPackage {
    String eNAME = "applicationattributes";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/applicationattributes";

    String eNS_PREFIX = "applicationattributes";

    ApplicationattributesPackage eINSTANCE = (ApplicationattributesPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
