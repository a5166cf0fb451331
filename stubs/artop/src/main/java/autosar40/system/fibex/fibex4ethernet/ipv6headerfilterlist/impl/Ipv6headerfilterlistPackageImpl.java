// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ipv6headerfilterlist.impl;

import autosar40.system.fibex.fibex4ethernet.ipv6headerfilterlist.Ipv6headerfilterlistPackage;
import autosar40.util.standin.ArPackageImpl;

public class Ipv6headerfilterlistPackageImpl extends ArPackageImpl implements Ipv6headerfilterlistPackage {
    public Ipv6headerfilterlistPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
