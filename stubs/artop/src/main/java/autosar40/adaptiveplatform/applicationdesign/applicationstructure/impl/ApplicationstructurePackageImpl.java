// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure.impl;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ExecutionStateReportingBehaviorEnum;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.LoggingBehaviorEnum;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinitionSet;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.transformer.TransformationProps;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ApplicationstructurePackageImpl extends ArPackageImpl implements ApplicationstructurePackage {
    public ApplicationstructurePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(ExecutionStateReportingBehaviorEnum.class);
        enumType(LoggingBehaviorEnum.class);
        type(AdaptiveApplicationSwComponentType.class).sup(SwComponentType.class)
            .contains("internalBehaviors", AdaptiveSwcInternalBehavior.class);
        type(Executable.class).sup(ARElement.class)
            .attr("loggingBehavior", LoggingBehaviorEnum.class)
            .attr("reportingBehavior", ExecutionStateReportingBehaviorEnum.class)
            .contain("rootSwComponentPrototype", RootSwComponentPrototype.class)
            .attr("version", String.class);
        type(RootSwComponentPrototype.class).sup(Identifiable.class)
            .ref("applicationType", SwComponentType.class).xml("APPLICATION-TYPE-TREF");
        type(TransformationPropsToServiceInterfaceElementMapping.class).sup(Identifiable.class)
            .refs("events", VariableDataPrototype.class)
            .refs("fields", Field.class)
            .refs("methods", ClientServerOperation.class)
            .refs("tlvDataIdDefinitions", TlvDataIdDefinitionSet.class)
            .ref("transformationProps", TransformationProps.class);
    }

    @Override
    public EClass getAdaptiveApplicationSwComponentType() {
        return eclass("AdaptiveApplicationSwComponentType");
    }

    @Override
    public EReference getAdaptiveApplicationSwComponentType_InternalBehaviors() {
        return reference("AdaptiveApplicationSwComponentType", "internalBehaviors");
    }

    @Override
    public EClass getExecutable() {
        return eclass("Executable");
    }

    @Override
    public EAttribute getExecutable_Version() {
        return attribute("Executable", "version");
    }

    @Override
    public EClass getRootSwComponentPrototype() {
        return eclass("RootSwComponentPrototype");
    }

    @Override
    public EReference getRootSwComponentPrototype_ApplicationType() {
        return reference("RootSwComponentPrototype", "applicationType");
    }

    @Override
    public EClass getTransformationPropsToServiceInterfaceElementMapping() {
        return eclass("TransformationPropsToServiceInterfaceElementMapping");
    }

    @Override
    public EReference getTransformationPropsToServiceInterfaceElementMapping_Events() {
        return reference("TransformationPropsToServiceInterfaceElementMapping", "events");
    }

    @Override
    public EReference getTransformationPropsToServiceInterfaceElementMapping_Fields() {
        return reference("TransformationPropsToServiceInterfaceElementMapping", "fields");
    }

    @Override
    public EReference getTransformationPropsToServiceInterfaceElementMapping_Methods() {
        return reference("TransformationPropsToServiceInterfaceElementMapping", "methods");
    }

    @Override
    public EReference getTransformationPropsToServiceInterfaceElementMapping_TlvDataIdDefinitions() {
        return reference("TransformationPropsToServiceInterfaceElementMapping", "tlvDataIdDefinitions");
    }

    @Override
    public EReference getTransformationPropsToServiceInterfaceElementMapping_TransformationProps() {
        return reference("TransformationPropsToServiceInterfaceElementMapping", "transformationProps");
    }
}
