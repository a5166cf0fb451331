// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcinternalbehavior.dataelements.instancerefsusage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface InstancerefsusagePackage extends EPackage {
    String eNAME = "instancerefsusage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcinternalbehavior/dataelements/instancerefsusage";

    String eNS_PREFIX = "instancerefsusage";

    InstancerefsusagePackage eINSTANCE = (InstancerefsusagePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
