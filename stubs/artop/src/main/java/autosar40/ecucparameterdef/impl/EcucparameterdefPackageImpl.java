// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.ecucparameterdef.impl;

import autosar40.ecucparameterdef.EcucAbstractReferenceDef;
import autosar40.ecucparameterdef.EcucBooleanParamDef;
import autosar40.ecucparameterdef.EcucContainerDef;
import autosar40.ecucparameterdef.EcucEnumerationParamDef;
import autosar40.ecucparameterdef.EcucIntegerParamDef;
import autosar40.ecucparameterdef.EcucModuleDef;
import autosar40.ecucparameterdef.EcucParamConfContainerDef;
import autosar40.ecucparameterdef.EcucParameterDef;
import autosar40.ecucparameterdef.EcucReferenceDef;
import autosar40.ecucparameterdef.EcucStringParamDef;
import autosar40.ecucparameterdef.EcucparameterdefPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class EcucparameterdefPackageImpl extends ArPackageImpl implements EcucparameterdefPackage {
    public EcucparameterdefPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * In Artop, EcucStringParamDef derives through EcucAbstractStringParamDef, and
     * EcucChoiceContainerDef and EcucFloatParamDef exist; here each type extends its listed
     * supertype directly, and neither of those two is declared.
     */
    @Override
    protected void declare() {
        type(EcucModuleDef.class).sup(ARElement.class)
            .contains("containers", EcucContainerDef.class);
        type(EcucContainerDef.class).abstractClass().sup(Identifiable.class);
        type(EcucParamConfContainerDef.class).sup(EcucContainerDef.class)
            .contains("parameters", EcucParameterDef.class)
            .contains("references", EcucAbstractReferenceDef.class)
            .contains("subContainers", EcucContainerDef.class);
        type(EcucParameterDef.class).abstractClass().sup(Identifiable.class);
        type(EcucBooleanParamDef.class).sup(EcucParameterDef.class);
        type(EcucIntegerParamDef.class).sup(EcucParameterDef.class);
        type(EcucEnumerationParamDef.class).sup(EcucParameterDef.class);
        type(EcucStringParamDef.class).sup(EcucParameterDef.class);
        type(EcucAbstractReferenceDef.class).abstractClass().sup(Identifiable.class);
        type(EcucReferenceDef.class).sup(EcucAbstractReferenceDef.class);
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
    public EClass getEcucParamConfContainerDef() {
        return eclass("EcucParamConfContainerDef");
    }

    @Override
    public EClass getEcucParameterDef() {
        return eclass("EcucParameterDef");
    }

    @Override
    public EClass getEcucBooleanParamDef() {
        return eclass("EcucBooleanParamDef");
    }

    @Override
    public EClass getEcucIntegerParamDef() {
        return eclass("EcucIntegerParamDef");
    }

    @Override
    public EClass getEcucEnumerationParamDef() {
        return eclass("EcucEnumerationParamDef");
    }

    @Override
    public EClass getEcucStringParamDef() {
        return eclass("EcucStringParamDef");
    }

    @Override
    public EClass getEcucAbstractReferenceDef() {
        return eclass("EcucAbstractReferenceDef");
    }

    @Override
    public EClass getEcucReferenceDef() {
        return eclass("EcucReferenceDef");
    }
}
