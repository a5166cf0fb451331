// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.processdesign.impl;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessdesignPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ProcessdesignPackageImpl extends ArPackageImpl implements ProcessdesignPackage {
    public ProcessdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ProcessDesign.class).sup(ARElement.class);
    }

    @Override
    public EClass getProcessDesign() {
        return eclass("ProcessDesign");
    }
}
