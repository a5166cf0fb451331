// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.RoutinecontrolPackage;
import autosar40.util.standin.ArPackageImpl;

public class RoutinecontrolPackageImpl extends ArPackageImpl implements RoutinecontrolPackage {
    public RoutinecontrolPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
