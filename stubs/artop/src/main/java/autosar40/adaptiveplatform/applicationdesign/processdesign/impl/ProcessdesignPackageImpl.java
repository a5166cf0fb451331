// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.processdesign.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessdesignPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ProcessdesignPackageImpl extends ArPackageImpl implements ProcessdesignPackage {
    public ProcessdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(ProcessDesign.class).sup(ARElement.class)
            .ref("executable", Executable.class);
    }

    @Override
    public EClass getProcessDesign() {
        return eclass("ProcessDesign");
    }

    @Override
    public EReference getProcessDesign_Executable() {
        return reference("ProcessDesign", "executable");
    }
}
