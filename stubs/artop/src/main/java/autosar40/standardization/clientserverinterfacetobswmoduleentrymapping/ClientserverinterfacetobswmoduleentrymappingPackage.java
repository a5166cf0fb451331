// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.clientserverinterfacetobswmoduleentrymapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface ClientserverinterfacetobswmoduleentrymappingPackage extends EPackage {
    String eNAME = "clientserverinterfacetobswmoduleentrymapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/standardization/clientserverinterfacetobswmoduleentrymapping";

    String eNS_PREFIX = "clientserverinterfacetobswmoduleentrymapping";

    ClientserverinterfacetobswmoduleentrymappingPackage eINSTANCE = (ClientserverinterfacetobswmoduleentrymappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
