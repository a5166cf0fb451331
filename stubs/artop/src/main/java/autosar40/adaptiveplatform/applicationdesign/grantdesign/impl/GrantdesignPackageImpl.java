// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.impl;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantDesign;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class GrantdesignPackageImpl extends ArPackageImpl implements GrantdesignPackage {
    public GrantdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(GrantDesign.class).abstractClass().sup(ARElement.class)
            .ref("processDesign", ProcessDesign.class);
    }

    @Override
    public EClass getGrantDesign() {
        return eclass("GrantDesign");
    }
}
