// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface GeneralPackage extends EPackage {
    String eNAME = "general";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/g";

    String eNS_PREFIX = "general";

    /**
     * Fetched from MetaModel by URI; generated EMF code takes eINSTANCE from the implementation's
     * init() instead.
     */
    GeneralPackage eINSTANCE = (GeneralPackage) MetaModel.pkg(eNS_URI);

    EClass getUploadablePackageElement();

    EClass getPortInterfaceElementInImplementationDatatypeRef();

    EReference getPortInterfaceElementInImplementationDatatypeRef_ContextDataPrototypes();

    EReference getPortInterfaceElementInImplementationDatatypeRef_RootDataPrototype();

    EReference getPortInterfaceElementInImplementationDatatypeRef_TargetDataPrototype();

    interface Literals {
        EClass UPLOADABLE_PACKAGE_ELEMENT = eINSTANCE.getUploadablePackageElement();
        EClass PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF = eINSTANCE.getPortInterfaceElementInImplementationDatatypeRef();
        EReference PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__CONTEXT_DATA_PROTOTYPES = eINSTANCE.getPortInterfaceElementInImplementationDatatypeRef_ContextDataPrototypes();
        EReference PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE = eINSTANCE.getPortInterfaceElementInImplementationDatatypeRef_RootDataPrototype();
        EReference PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE = eINSTANCE.getPortInterfaceElementInImplementationDatatypeRef_TargetDataPrototype();
    }
}
