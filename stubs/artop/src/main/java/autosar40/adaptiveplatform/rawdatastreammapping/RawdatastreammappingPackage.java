// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.rawdatastreammapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface RawdatastreammappingPackage extends EPackage {
    String eNAME = "rawdatastreammapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/rawdatastreammapping";

    String eNS_PREFIX = "rawdatastreammapping";

    RawdatastreammappingPackage eINSTANCE = (RawdatastreammappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
