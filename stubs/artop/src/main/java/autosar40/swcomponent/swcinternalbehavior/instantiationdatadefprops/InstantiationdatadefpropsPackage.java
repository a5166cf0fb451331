// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.instantiationdatadefprops;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface InstantiationdatadefpropsPackage extends EPackage {
    String eNAME = "instantiationdatadefprops";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/instantiationdatadefprops";

    String eNS_PREFIX = "instantiationdatadefprops";

    InstantiationdatadefpropsPackage eINSTANCE = (InstantiationdatadefpropsPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
