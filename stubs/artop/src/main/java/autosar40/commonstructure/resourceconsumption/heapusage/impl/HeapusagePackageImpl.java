// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.resourceconsumption.heapusage.impl;

import autosar40.commonstructure.resourceconsumption.heapusage.HeapusagePackage;
import autosar40.util.standin.ArPackageImpl;

public class HeapusagePackageImpl extends ArPackageImpl implements HeapusagePackage {
    public HeapusagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
