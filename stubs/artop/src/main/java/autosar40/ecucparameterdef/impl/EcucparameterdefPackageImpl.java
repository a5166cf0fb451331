// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucparameterdef.impl;

import autosar40.ecucparameterdef.EcucContainerDef;
import autosar40.ecucparameterdef.EcucModuleDef;
import autosar40.ecucparameterdef.EcucParameterDef;
import autosar40.ecucparameterdef.EcucparameterdefPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class EcucparameterdefPackageImpl extends ArPackageImpl implements EcucparameterdefPackage {
    public EcucparameterdefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(EcucModuleDef.class).sup(ARElement.class);
        type(EcucContainerDef.class).abstractClass().sup(Identifiable.class);
        type(EcucParameterDef.class).abstractClass().sup(Identifiable.class);
    }

    @Override
    public EClass getEcucModuleDef() {
        return eclass("EcucModuleDef");
    }

    @Override
    public EClass getEcucContainerDef() {
        return eclass("EcucContainerDef");
    }

    @Override
    public EClass getEcucParameterDef() {
        return eclass("EcucParameterDef");
    }
}
