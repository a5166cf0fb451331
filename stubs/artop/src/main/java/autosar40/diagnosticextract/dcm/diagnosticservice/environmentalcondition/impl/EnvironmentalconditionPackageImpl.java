// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.impl;

import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;
import autosar40.util.standin.ArPackageImpl;

public class EnvironmentalconditionPackageImpl extends ArPackageImpl implements EnvironmentalconditionPackage {
    public EnvironmentalconditionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

}
