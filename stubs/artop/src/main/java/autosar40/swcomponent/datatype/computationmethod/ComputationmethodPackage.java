// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ComputationmethodPackage extends EPackage {
    String eNAME = "computationmethod";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/datatype/computationmethod";

    String eNS_PREFIX = "computationmethod";

    ComputationmethodPackage eINSTANCE = (ComputationmethodPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
