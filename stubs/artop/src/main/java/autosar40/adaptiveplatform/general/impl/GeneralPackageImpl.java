// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.impl;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class GeneralPackageImpl extends ArPackageImpl implements GeneralPackage {
    public GeneralPackageImpl() {
        // Public and passing eNAME; generated EMF package implementations use a private
        // constructor that is given the package factory.
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(UploadablePackageElement.class).abstractClass().impl(UploadablePackageElementImpl.class).sup(ARElement.class);
        type(PortInterfaceElementInImplementationDatatypeRef.class).sup(ARObject.class)
            .refs("contextDataPrototypes", CppImplementationDataTypeContextTarget.class)
            .ref("portInterface", PortInterface.class)
            .ref("rootDataPrototype", AutosarDataPrototype.class)
            .ref("targetDataPrototype", CppImplementationDataTypeContextTarget.class)
            .ref("dataPrototypeInServiceInterfaceRef", DataPrototypeInServiceInterfaceRef.class).opposite("elementInImplDatatype");
    }

    @Override
    public EClass getUploadablePackageElement() {
        return eclass("UploadablePackageElement");
    }

    @Override
    public EClass getPortInterfaceElementInImplementationDatatypeRef() {
        return eclass("PortInterfaceElementInImplementationDatatypeRef");
    }

    @Override
    public EReference getPortInterfaceElementInImplementationDatatypeRef_ContextDataPrototypes() {
        return reference("PortInterfaceElementInImplementationDatatypeRef", "contextDataPrototypes");
    }

    @Override
    public EReference getPortInterfaceElementInImplementationDatatypeRef_RootDataPrototype() {
        return reference("PortInterfaceElementInImplementationDatatypeRef", "rootDataPrototype");
    }

    @Override
    public EReference getPortInterfaceElementInImplementationDatatypeRef_TargetDataPrototype() {
        return reference("PortInterfaceElementInImplementationDatatypeRef", "targetDataPrototype");
    }
}
