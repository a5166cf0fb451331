// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ApplicationstructurePackage extends EPackage {
    String eNAME = "applicationstructure";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/applicationstructure";

    String eNS_PREFIX = "applicationstructure";

    ApplicationstructurePackage eINSTANCE = (ApplicationstructurePackage) MetaModel.pkg(eNS_URI);

    EClass getAdaptiveApplicationSwComponentType();

    EReference getAdaptiveApplicationSwComponentType_InternalBehaviors();

    EClass getExecutable();

    EAttribute getExecutable_Version();

    EClass getRootSwComponentPrototype();

    EReference getRootSwComponentPrototype_ApplicationType();

    EClass getTransformationPropsToServiceInterfaceElementMapping();

    EReference getTransformationPropsToServiceInterfaceElementMapping_Events();

    EReference getTransformationPropsToServiceInterfaceElementMapping_Fields();

    EReference getTransformationPropsToServiceInterfaceElementMapping_Methods();

    EReference getTransformationPropsToServiceInterfaceElementMapping_TlvDataIdDefinitions();

    EReference getTransformationPropsToServiceInterfaceElementMapping_TransformationProps();

    interface Literals {
        EClass ADAPTIVE_APPLICATION_SW_COMPONENT_TYPE = eINSTANCE.getAdaptiveApplicationSwComponentType();
        EReference ADAPTIVE_APPLICATION_SW_COMPONENT_TYPE__INTERNAL_BEHAVIORS = eINSTANCE.getAdaptiveApplicationSwComponentType_InternalBehaviors();
        EClass EXECUTABLE = eINSTANCE.getExecutable();
        EAttribute EXECUTABLE__VERSION = eINSTANCE.getExecutable_Version();
        EClass ROOT_SW_COMPONENT_PROTOTYPE = eINSTANCE.getRootSwComponentPrototype();
        EReference ROOT_SW_COMPONENT_PROTOTYPE__APPLICATION_TYPE = eINSTANCE.getRootSwComponentPrototype_ApplicationType();
        EClass TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING = eINSTANCE.getTransformationPropsToServiceInterfaceElementMapping();
        EReference TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__EVENTS = eINSTANCE.getTransformationPropsToServiceInterfaceElementMapping_Events();
        EReference TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__FIELDS = eINSTANCE.getTransformationPropsToServiceInterfaceElementMapping_Fields();
        EReference TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__METHODS = eINSTANCE.getTransformationPropsToServiceInterfaceElementMapping_Methods();
        EReference TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__TLV_DATA_ID_DEFINITIONS = eINSTANCE.getTransformationPropsToServiceInterfaceElementMapping_TlvDataIdDefinitions();
        EReference TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__TRANSFORMATION_PROPS = eINSTANCE.getTransformationPropsToServiceInterfaceElementMapping_TransformationProps();
    }
}
