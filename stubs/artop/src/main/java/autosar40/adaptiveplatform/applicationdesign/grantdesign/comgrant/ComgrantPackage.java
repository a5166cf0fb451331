// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ComgrantPackage extends EPackage {
    String eNAME = "comgrant";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/grantdesign/comgrant";

    String eNS_PREFIX = "comgrant";

    ComgrantPackage eINSTANCE = (ComgrantPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
