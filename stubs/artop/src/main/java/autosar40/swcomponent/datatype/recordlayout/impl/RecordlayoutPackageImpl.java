// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.recordlayout.impl;

import autosar40.swcomponent.datatype.recordlayout.RecordlayoutPackage;
import autosar40.util.standin.ArPackageImpl;

public class RecordlayoutPackageImpl extends ArPackageImpl implements RecordlayoutPackage {
    public RecordlayoutPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares no types, unlike Artop, whose package defines the record layout classes.
     */
    @Override
    protected void declare() {
    }

}
