// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.standardization.clientserverinterfacetobswmoduleentrymapping.impl;

import autosar40.standardization.clientserverinterfacetobswmoduleentrymapping.ClientserverinterfacetobswmoduleentrymappingPackage;
import autosar40.util.standin.ArPackageImpl;

public class ClientserverinterfacetobswmoduleentrymappingPackageImpl extends ArPackageImpl implements ClientserverinterfacetobswmoduleentrymappingPackage {
    public ClientserverinterfacetobswmoduleentrymappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
