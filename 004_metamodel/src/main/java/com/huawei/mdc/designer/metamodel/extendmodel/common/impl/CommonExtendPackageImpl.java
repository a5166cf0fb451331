/*
 * Builds the EMF metamodel for the "common" extension namespace and registers it under that URI.
 * The metamodel holds three classes: ReferrableExtend, which is abstract and combines the AUTOSAR
 * Referrable with Extend; Extend itself; and PositiveIntegerContainer, which owns one optional
 * positive-integer attribute. Callers go through the static init. It reuses or creates the single
 * instance and forces many autosar40 and gautosar packages to load, so that cross-package types
 * can be found in the global registry. It then runs createPackageContents,
 * initializePackageContents and freeze, in that order, and finally puts the package in the
 * registry. The first phase creates bare classifiers and one attribute by numeric ID. The second
 * names them, wires supertypes and data types, and binds them to their Java interfaces, and the
 * getters return the objects those phases stored in fields.
 */
package com.huawei.mdc.designer.metamodel.extendmodel.common.impl;

import autosar40.adaptiveplatform.applicationdesign.ApplicationdesignPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticclearconditionPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.ucm.UcmPackage;
import autosar40.adaptiveplatform.rawdatastreammapping.RawdatastreammappingPackage;
import autosar40.adaptiveplatform.rest.restdeployment.RestdeploymentPackage;
import autosar40.adaptiveplatform.rest.restdesign.RestdesignPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;
import autosar40.adaptiveplatform.subsystemdesign.SubsystemdesignPackage;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.autosartoplevelstructure.AutosartoplevelstructurePackage;
import autosar40.bswmodule.bswbehavior.BswbehaviorPackage;
import autosar40.bswmodule.bswimplementation.BswimplementationPackage;
import autosar40.bswmodule.bswinterfaces.BswinterfacesPackage;
import autosar40.bswmodule.bswoverview.BswoverviewPackage;
import autosar40.commonstructure.auxillaryobjects.AuxillaryobjectsPackage;
import autosar40.commonstructure.axis.AxisPackage;
import autosar40.commonstructure.basetypes.BasetypesPackage;
import autosar40.commonstructure.calibrationparameter.CalibrationparameterPackage;
import autosar40.commonstructure.calibrationvalue.CalibrationvaluePackage;
import autosar40.commonstructure.constants.ConstantsPackage;
import autosar40.commonstructure.datadefproperties.DatadefpropertiesPackage;
import autosar40.commonstructure.datadictionaryproxies.DatadictionaryproxiesPackage;
import autosar40.commonstructure.filter.FilterPackage;
import autosar40.commonstructure.flatmap.FlatmapPackage;
import autosar40.commonstructure.globalconstraints.GlobalconstraintsPackage;
import autosar40.commonstructure.implementation.ImplementationPackage;
import autosar40.commonstructure.implementationdatatypes.ImplementationdatatypesPackage;
import autosar40.commonstructure.internalbehavior.InternalbehaviorPackage;
import autosar40.commonstructure.mcgroups.McgroupsPackage;
import autosar40.commonstructure.measurementcalibrationsupport.MeasurementcalibrationsupportPackage;
import autosar40.commonstructure.modedeclaration.ModedeclarationPackage;
import autosar40.commonstructure.resourceconsumption.ResourceconsumptionPackage;
import autosar40.commonstructure.serviceneeds.ServiceneedsPackage;
import autosar40.commonstructure.serviceprocesstask.ServiceprocesstaskPackage;
import autosar40.commonstructure.signalservicetranslation.SignalservicetranslationPackage;
import autosar40.commonstructure.swcbswmapping.SwcbswmappingPackage;
import autosar40.commonstructure.systemconstant.SystemconstantPackage;
import autosar40.commonstructure.timing.TimingPackage;
import autosar40.commonstructure.triggerdeclaration.TriggerdeclarationPackage;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.dcm.DcmPackage;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticagingPackage;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticconditionPackage;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticconditiongroupPackage;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticdebouncingalgorithmPackage;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticextendeddatarecordPackage;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticfreezeframePackage;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticindicatorPackage;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticoperationcyclePackage;
import autosar40.diagnosticextract.dem.diagnostictestresult.DiagnostictestresultPackage;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.diagnosticextract.dem.j1939.J1939Package;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticcommonpropsPackage;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;
import autosar40.diagnosticextract.fim.FimPackage;
import autosar40.diagnosticextract.instancerefs.InstancerefsPackage;
import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;
import autosar40.diagnosticextract.swmapping.SwmappingPackage;
import autosar40.ecucdescription.EcucdescriptionPackage;
import autosar40.ecucparameterdef.EcucparameterdefPackage;
import autosar40.ecuresource.EcuresourcePackage;
import autosar40.featuremodel.FeaturemodelPackage;
import autosar40.genericstructure.abstractstructure.AbstractstructurePackage;
import autosar40.genericstructure.buildactionmanifest.BuildactionmanifestPackage;
import autosar40.genericstructure.documentationonm1.Documentationonm1Package;
import autosar40.genericstructure.formulalanguage.FormulalanguagePackage;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdmindataPackage;
import autosar40.genericstructure.generaltemplateclasses.anyinstanceref.AnyinstancerefPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ArobjectPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ArpackagePackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.annotation.AnnotationPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.BlockelementsPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.chapters.ChaptersPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.msrquery.MsrqueryPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlineattributeenums.InlineattributeenumsPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlinetextelements.InlinetextelementsPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.inlinetextmodel.InlinetextmodelPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.languagedatamodel.LanguagedatamodelPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.multilanguagedata.MultilanguagedataPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.textmodel.singlelanguagedata.SinglelanguagedataPackage;
import autosar40.genericstructure.generaltemplateclasses.elementcollection.ElementcollectionPackage;
import autosar40.genericstructure.generaltemplateclasses.engineeringobject.EngineeringobjectPackage;
import autosar40.genericstructure.generaltemplateclasses.generalannotation.GeneralannotationPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.genericstructure.generaltemplateclasses.modelrestrictiontypes.ModelrestrictiontypesPackage;
import autosar40.genericstructure.generaltemplateclasses.multidimensionaltime.MultidimensionaltimePackage;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.PrimitivetypesPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SpecialdataPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdatadef.SpecialdatadefPackage;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagwithoptionalvaluePackage;
import autosar40.genericstructure.lifecycles.LifecyclesPackage;
import autosar40.genericstructure.rolesandrights.RolesandrightsPackage;
import autosar40.genericstructure.varianthandling.VarianthandlingPackage;
import autosar40.genericstructure.viewmapset.ViewmapsetPackage;
import autosar40.standardization.abstractblueprintstructure.AbstractblueprintstructurePackage;
import autosar40.standardization.blueprintdedicated.consistencyneedsblueprintset.ConsistencyneedsblueprintsetPackage;
import autosar40.standardization.blueprintdedicated.genericblueprint.GenericblueprintPackage;
import autosar40.standardization.blueprintdedicated.portinterfaceblueprint.PortinterfaceblueprintPackage;
import autosar40.standardization.blueprintdedicated.portprotoypeblueprint.PortprotoypeblueprintPackage;
import autosar40.standardization.blueprintformula.BlueprintformulaPackage;
import autosar40.standardization.blueprintgenerator.BlueprintgeneratorPackage;
import autosar40.standardization.blueprintmapping.BlueprintmappingPackage;
import autosar40.standardization.clientserverinterfacetobswmoduleentrymapping.ClientserverinterfacetobswmoduleentrymappingPackage;
import autosar40.standardization.dataexchangepoint.DataexchangepointPackage;
import autosar40.standardization.keyword.KeywordPackage;
import autosar40.swcomponent.applicationattributes.ApplicationattributesPackage;
import autosar40.swcomponent.communication.CommunicationPackage;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.composition.CompositionPackage;
import autosar40.swcomponent.datatype.computationmethod.ComputationmethodPackage;
import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.swcomponent.datatype.datatypes.DatatypesPackage;
import autosar40.swcomponent.datatype.recordlayout.RecordlayoutPackage;
import autosar40.swcomponent.datatype.units.UnitsPackage;
import autosar40.swcomponent.endtoendprotection.EndtoendprotectionPackage;
import autosar40.swcomponent.implicitcommunicationbehavior.ImplicitcommunicationbehaviorPackage;
import autosar40.swcomponent.measurementandcalibration.calibrationparametervalues.CalibrationparametervaluesPackage;
import autosar40.swcomponent.measurementandcalibration.interpolationroutinemappingset.InterpolationroutinemappingsetPackage;
import autosar40.swcomponent.nvblockcomponent.NvblockcomponentPackage;
import autosar40.swcomponent.portinterface.PortinterfacePackage;
import autosar40.swcomponent.rptscenario.RptscenarioPackage;
import autosar40.swcomponent.softwarecomponentdocumentation.SoftwarecomponentdocumentationPackage;
import autosar40.swcomponent.swcimplementation.SwcimplementationPackage;
import autosar40.swcomponent.swcinternalbehavior.SwcinternalbehaviorPackage;
import autosar40.system.SystemPackage;

import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendFactory;
import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendPackage;
import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;
import com.huawei.mdc.designer.metamodel.extendmodel.common.PositiveIntegerContainer;
import com.huawei.mdc.designer.metamodel.extendmodel.common.ReferrableExtend;

import gautosar.gcommonstructure.gbasetypes.GbasetypesPackage;
import gautosar.gcommonstructure.gconstants.GconstantsPackage;
import gautosar.gcommonstructure.gdatadefproperties.GdatadefpropertiesPackage;
import gautosar.gcommonstructure.gimplementation.GimplementationPackage;
import gautosar.gcommonstructure.ginternalbehavior.GinternalbehaviorPackage;
import gautosar.gcommonstructure.gmodedeclaration.GmodedeclarationPackage;
import gautosar.gcommonstructure.gresourceconsumption.GresourceconsumptionPackage;
import gautosar.gcommonstructure.gsystemconstant.GsystemconstantPackage;
import gautosar.gecucdescription.GecucdescriptionPackage;
import gautosar.gecucparameterdef.GecucparameterdefPackage;
import gautosar.ggenericstructure.gformulalanguage.GformulalanguagePackage;
import gautosar.ggenericstructure.ggeneraltemplateclasses.gadmindata.GadmindataPackage;
import gautosar.ggenericstructure.ggeneraltemplateclasses.gdocumentation.GdocumentationPackage;
import gautosar.ggenericstructure.ggeneraltemplateclasses.gspecialdata.GspecialdataPackage;
import gautosar.ggenericstructure.ginfrastructure.GinfrastructurePackage;
import gautosar.ggenericstructure.gprimitivetypes.GprimitivetypesPackage;
import gautosar.ggenericstructure.gvarianthandling.GvarianthandlingPackage;
import gautosar.gswcomponents.gcommunication.GcommunicationPackage;
import gautosar.gswcomponents.gcomponents.GcomponentsPackage;
import gautosar.gswcomponents.gcomposition.GcompositionPackage;
import gautosar.gswcomponents.gdatatype.gcomputationmethod.GcomputationmethodPackage;
import gautosar.gswcomponents.gdatatype.gdataprototypes.GdataprototypesPackage;
import gautosar.gswcomponents.gdatatype.gdatatypes.GdatatypesPackage;
import gautosar.gswcomponents.gdatatype.gunits.GunitsPackage;
import gautosar.gswcomponents.gportinterface.GportinterfacePackage;
import gautosar.gswcomponents.gswcimplementation.GswcimplementationPackage;
import gautosar.gswcomponents.gswcinternalbehavior.GswcinternalbehaviorPackage;
import gautosar.gsystem.GsystemPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * 
 * Title: CommonExtendPackageImpl.java
 * <p>
 * Description: An implementation of the model <b>Package</b>.
 * </p>
 * 
 */
public class CommonExtendPackageImpl extends EPackageImpl
        implements CommonExtendPackage {
    
    /**
     * Metaclass for ReferrableExtend. It stays null until createPackageContents sets it to the
     * classifier with ID 0, and initializePackageContents then gives it two supertypes and marks
     * it abstract.
     */
    private EClass referrableExtendEClass = null;

    /**
     * Metaclass for Extend, classifier ID 1. It gets no supertypes of its own here but serves as
     * the second supertype of ReferrableExtend.
     */
    private EClass extendEClass = null;

    /**
     * Metaclass for PositiveIntegerContainer, classifier ID 2. It is the only class in this
     * package that owns a feature: the attribute created with feature ID 0 and later named
     * "value".
     */
    private EClass positiveIntegerContainerEClass = null;
    
    /**
     * Private, so instances come only from init, which either reuses the one already in the
     * registry or builds this one.
     */
    private CommonExtendPackageImpl() {
        // Passes the namespace URI and the factory. The URI is the same string init uses as the
        // registry key and initializePackageContents sets as nsURI. The factory is what
        // getCommonExtendFactory later returns through getEFactoryInstance.
        super("autosar.org/common", CommonExtendFactory.eINSTANCE);
    }
    
    /**
     * Static, so it is shared by every caller. Once it is true, init stops building and only reads
     * the registry.
     */
    private static boolean isInited = false;
    
    /**
     * Entry point that yields the fully built, frozen package. The first call does all the work;
     * any later call does none and returns whatever the registry holds under "autosar.org/common".
     */
    public static CommonExtendPackage init() {
        // On a repeat call this returns the registry entry. The cast relies on that entry being
        // this package.
        if (isInited)
            return (CommonExtendPackage) EPackage.Registry.INSTANCE.getEPackage(
                "autosar.org/common");
        
        // Obtain or create and register package
        Object registeredCommonExtendPackage = EPackage.Registry.INSTANCE.get("autosar.org/common");
        // Reuses a CommonExtendPackageImpl that is already registered. Any other value under that
        // key, such as null or a lazy package descriptor, leads to a fresh instance, which the
        // final put then stores under the key.
        CommonExtendPackageImpl theCommonExtendPackage = 
                registeredCommonExtendPackage instanceof CommonExtendPackageImpl 
                ? (CommonExtendPackageImpl)registeredCommonExtendPackage 
                        : new CommonExtendPackageImpl();
        
        // Set before the dependent packages are loaded. If loading one of them calls init again,
        // that call takes the early-return path instead of starting a second build.
        isInited = true;
        
        
        // Each eINSTANCE.eClass() call forces that package interface to load; the returned class
        // is discarded. In the usual EMF pattern, loading the interface initializes the package
        // and registers it under its namespace URI. initializePackageContents later looks up the
        // Identifiable and Primitivetypes packages by URI, and a lookup that finds nothing yields
        // null, so the supertype and attribute wiring depends on these loads. The rest of the list
        // is loaded eagerly in the same way.
        EcuresourcePackage.eINSTANCE.eClass();
        
        AbstractstructurePackage.eINSTANCE.eClass();
        
        VarianthandlingPackage.eINSTANCE.eClass();
        
        FormulalanguagePackage.eINSTANCE.eClass();
        
        RolesandrightsPackage.eINSTANCE.eClass();
        
        BuildactionmanifestPackage.eINSTANCE.eClass();
        
        Documentationonm1Package.eINSTANCE.eClass();
        
        LifecyclesPackage.eINSTANCE.eClass();
        
        ViewmapsetPackage.eINSTANCE.eClass();
        
        // Identifiable supplies the Referrable class that becomes the first supertype of
        // ReferrableExtend.
        IdentifiablePackage.eINSTANCE.eClass();
        
        // Primitivetypes supplies PositiveInteger, the data type of the container's value
        // attribute.
        PrimitivetypesPackage.eINSTANCE.eClass();
        
        BlockelementsPackage.eINSTANCE.eClass();
        
        MsrqueryPackage.eINSTANCE.eClass();
        
        ChaptersPackage.eINSTANCE.eClass();
        
        AnnotationPackage.eINSTANCE.eClass();
        
        MultilanguagedataPackage.eINSTANCE.eClass();
        
        InlinetextmodelPackage.eINSTANCE.eClass();
        
        InlinetextelementsPackage.eINSTANCE.eClass();
        
        SinglelanguagedataPackage.eINSTANCE.eClass();
        
        InlineattributeenumsPackage.eINSTANCE.eClass();
        
        LanguagedatamodelPackage.eINSTANCE.eClass();
        
        TagwithoptionalvaluePackage.eINSTANCE.eClass();
        
        ArpackagePackage.eINSTANCE.eClass();
        
        ElementcollectionPackage.eINSTANCE.eClass();
        
        AnyinstancerefPackage.eINSTANCE.eClass();
        
        GeneralannotationPackage.eINSTANCE.eClass();
        
        EngineeringobjectPackage.eINSTANCE.eClass();
        
        MultidimensionaltimePackage.eINSTANCE.eClass();
        
        SpecialdataPackage.eINSTANCE.eClass();
        
        ModelrestrictiontypesPackage.eINSTANCE.eClass();
        
        SpecialdatadefPackage.eINSTANCE.eClass();
        
        AdmindataPackage.eINSTANCE.eClass();
        
        ArobjectPackage.eINSTANCE.eClass();
        
        // The commonstructure packages follow, each loaded the same way; their relative order here
        // is not relied on by this class.
        SignalservicetranslationPackage.eINSTANCE.eClass();
        
        FilterPackage.eINSTANCE.eClass();
        
        TriggerdeclarationPackage.eINSTANCE.eClass();
        
        DatadefpropertiesPackage.eINSTANCE.eClass();
        
        ImplementationdatatypesPackage.eINSTANCE.eClass();
        
        ConstantsPackage.eINSTANCE.eClass();
        
        CalibrationparameterPackage.eINSTANCE.eClass();
        
        AxisPackage.eINSTANCE.eClass();
        
        DatadictionaryproxiesPackage.eINSTANCE.eClass();
        
        MeasurementcalibrationsupportPackage.eINSTANCE.eClass();
        
        ImplementationPackage.eINSTANCE.eClass();
        
        ServiceneedsPackage.eINSTANCE.eClass();
        
        ServiceprocesstaskPackage.eINSTANCE.eClass();
        
        ModedeclarationPackage.eINSTANCE.eClass();
        
        BasetypesPackage.eINSTANCE.eClass();
        
        FlatmapPackage.eINSTANCE.eClass();
        
        ResourceconsumptionPackage.eINSTANCE.eClass();
        
        InternalbehaviorPackage.eINSTANCE.eClass();
        
        AuxillaryobjectsPackage.eINSTANCE.eClass();
        
        SwcbswmappingPackage.eINSTANCE.eClass();
        
        GlobalconstraintsPackage.eINSTANCE.eClass();
        
        CalibrationvaluePackage.eINSTANCE.eClass();
        
        McgroupsPackage.eINSTANCE.eClass();
        
        TimingPackage.eINSTANCE.eClass();
        
        SystemconstantPackage.eINSTANCE.eClass();
        
        EndtoendprotectionPackage.eINSTANCE.eClass();
        
        CompositionPackage.eINSTANCE.eClass();
        
        ComponentsPackage.eINSTANCE.eClass();
        
        ApplicationattributesPackage.eINSTANCE.eClass();
        
        DataprototypesPackage.eINSTANCE.eClass();
        
        RecordlayoutPackage.eINSTANCE.eClass();
        
        ComputationmethodPackage.eINSTANCE.eClass();
        
        UnitsPackage.eINSTANCE.eClass();
        
        DatatypesPackage.eINSTANCE.eClass();
        
        SwcinternalbehaviorPackage.eINSTANCE.eClass();
        
        PortinterfacePackage.eINSTANCE.eClass();
        
        CommunicationPackage.eINSTANCE.eClass();
        
        RptscenarioPackage.eINSTANCE.eClass();
        
        SwcimplementationPackage.eINSTANCE.eClass();
        
        InterpolationroutinemappingsetPackage.eINSTANCE.eClass();
        
        CalibrationparametervaluesPackage.eINSTANCE.eClass();
        
        SoftwarecomponentdocumentationPackage.eINSTANCE.eClass();
        
        NvblockcomponentPackage.eINSTANCE.eClass();
        
        ImplicitcommunicationbehaviorPackage.eINSTANCE.eClass();
        
        EcucdescriptionPackage.eINSTANCE.eClass();
        
        EcucparameterdefPackage.eINSTANCE.eClass();
        
        BswbehaviorPackage.eINSTANCE.eClass();
        
        BswinterfacesPackage.eINSTANCE.eClass();
        
        BswimplementationPackage.eINSTANCE.eClass();
        
        BswoverviewPackage.eINSTANCE.eClass();
        
        SystemPackage.eINSTANCE.eClass();
        
        ConsistencyneedsblueprintsetPackage.eINSTANCE.eClass();
        
        GenericblueprintPackage.eINSTANCE.eClass();
        
        PortinterfaceblueprintPackage.eINSTANCE.eClass();
        
        PortprotoypeblueprintPackage.eINSTANCE.eClass();
        
        BlueprintformulaPackage.eINSTANCE.eClass();
        
        BlueprintgeneratorPackage.eINSTANCE.eClass();
        
        BlueprintmappingPackage.eINSTANCE.eClass();
        
        DataexchangepointPackage.eINSTANCE.eClass();
        
        KeywordPackage.eINSTANCE.eClass();
        
        ClientserverinterfacetobswmoduleentrymappingPackage.eINSTANCE.eClass();
        
        AbstractblueprintstructurePackage.eINSTANCE.eClass();
        
        AutosartoplevelstructurePackage.eINSTANCE.eClass();
        
        FeaturemodelPackage.eINSTANCE.eClass();
        
        SwmappingPackage.eINSTANCE.eClass();
        
        CommondiagnosticsPackage.eINSTANCE.eClass();
        
        DcmPackage.eINSTANCE.eClass();
        
        ServicemappingPackage.eINSTANCE.eClass();
        
        InstancerefsPackage.eINSTANCE.eClass();
        
        FimPackage.eINSTANCE.eClass();
        
        DiagnosticcommonpropsPackage.eINSTANCE.eClass();
        
        DiagnosticcontributionPackage.eINSTANCE.eClass();
        
        DiagnosticmappingPackage.eINSTANCE.eClass();
        
        DiagnosticconditionPackage.eINSTANCE.eClass();
        
        DiagnosticconditiongroupPackage.eINSTANCE.eClass();
        
        DiagnostictroublecodePackage.eINSTANCE.eClass();
        
        J1939Package.eINSTANCE.eClass();
        
        DiagnosticeventPackage.eINSTANCE.eClass();
        
        DiagnosticoperationcyclePackage.eINSTANCE.eClass();
        
        DiagnosticdebouncingalgorithmPackage.eINSTANCE.eClass();
        
        DiagnosticextendeddatarecordPackage.eINSTANCE.eClass();
        
        DiagnosticfreezeframePackage.eINSTANCE.eClass();
        
        DiagnosticagingPackage.eINSTANCE.eClass();
        
        DiagnostictestresultPackage.eINSTANCE.eClass();
        
        DiagnosticindicatorPackage.eINSTANCE.eClass();
        
        // The adaptiveplatform packages start here and load like the ones above.
        GeneralPackage.eINSTANCE.eClass();
        
        IdentityaccessmanagementPackage.eINSTANCE.eClass();
        
        CryptoPackage.eINSTANCE.eClass();
        
        UcmPackage.eINSTANCE.eClass();
        
        PlatformhealthmanagementPackage.eINSTANCE.eClass();
        
        TimesyncPackage.eINSTANCE.eClass();
        
        PersistencyPackage.eINSTANCE.eClass();
        
        AdaptivemoduleimplementationPackage.eINSTANCE.eClass();
        
        ServiceinterfacedeploymentPackage.eINSTANCE.eClass();
        
        SecurecommunicationPackage.eINSTANCE.eClass();
        
        ServiceinstancemappingPackage.eINSTANCE.eClass();
        
        E2ePackage.eINSTANCE.eClass();
        
        ServiceinstancedeploymentPackage.eINSTANCE.eClass();
        
        MachinemanifestPackage.eINSTANCE.eClass();
        
        SystemdesignPackage.eINSTANCE.eClass();
        
        SignalbasedcommunicationPackage.eINSTANCE.eClass();
        
        ExecutionmanifestPackage.eINSTANCE.eClass();
        
        DiagnosticprovideddatamappingPackage.eINSTANCE.eClass();
        
        DiagnosticclearconditionPackage.eINSTANCE.eClass();
        
        // Fully qualified because the simple name DiagnosticmappingPackage already refers to the
        // imported dem package loaded earlier. The two are distinct packages, and both are loaded.
        autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage.eINSTANCE.eClass();
        
        RawdatastreammappingPackage.eINSTANCE.eClass();
        
        UploadablesoftwarepackagePackage.eINSTANCE.eClass();
        
        SubsystemdesignPackage.eINSTANCE.eClass();
        
        RestdesignPackage.eINSTANCE.eClass();
        
        RestdeploymentPackage.eINSTANCE.eClass();
        
        ApplicationdesignPackage.eINSTANCE.eClass();
        
        // From here on the gautosar packages are loaded, in the same way as the autosar40 ones.
        GprimitivetypesPackage.eINSTANCE.eClass();
        
        GinfrastructurePackage.eINSTANCE.eClass();
        
        GdocumentationPackage.eINSTANCE.eClass();
        
        // Fully qualified because GprimitivetypesPackage already names the imported
        // gautosar.ggenericstructure.gprimitivetypes package loaded just above. This is the
        // separate one under ggeneraltemplateclasses.
        gautosar.ggenericstructure.ggeneraltemplateclasses.gprimitivetypes.GprimitivetypesPackage.eINSTANCE.eClass();
        
        GspecialdataPackage.eINSTANCE.eClass();
        
        GadmindataPackage.eINSTANCE.eClass();
        
        GvarianthandlingPackage.eINSTANCE.eClass();
        
        GformulalanguagePackage.eINSTANCE.eClass();
        
        GecucparameterdefPackage.eINSTANCE.eClass();
        
        GecucdescriptionPackage.eINSTANCE.eClass();
        
        GcomponentsPackage.eINSTANCE.eClass();
        
        GportinterfacePackage.eINSTANCE.eClass();
        
        GdatatypesPackage.eINSTANCE.eClass();
        
        GdataprototypesPackage.eINSTANCE.eClass();
        
        GcomputationmethodPackage.eINSTANCE.eClass();
        
        GunitsPackage.eINSTANCE.eClass();
        
        GcompositionPackage.eINSTANCE.eClass();
        
        GswcinternalbehaviorPackage.eINSTANCE.eClass();
        
        GswcimplementationPackage.eINSTANCE.eClass();
        
        GcommunicationPackage.eINSTANCE.eClass();
        
        GimplementationPackage.eINSTANCE.eClass();
        
        GresourceconsumptionPackage.eINSTANCE.eClass();
        
        GmodedeclarationPackage.eINSTANCE.eClass();
        
        GinternalbehaviorPackage.eINSTANCE.eClass();
        
        GconstantsPackage.eINSTANCE.eClass();
        
        GdatadefpropertiesPackage.eINSTANCE.eClass();
        
        GbasetypesPackage.eINSTANCE.eClass();
        
        GsystemconstantPackage.eINSTANCE.eClass();
        
        // Last dependency. The package builds its own contents only after all of these are loaded,
        // so every cross-package lookup in initializePackageContents can find its target.
        GsystemPackage.eINSTANCE.eClass();
        
        // Create package meta-data objects
        theCommonExtendPackage.createPackageContents();
        
        // Initialize created meta-data
        theCommonExtendPackage.initializePackageContents();
        
        // Mark meta-data to indicate it can't be changed
        theCommonExtendPackage.freeze();
        
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("autosar.org/common", theCommonExtendPackage);
        // Returned as the interface type. Later calls get this same object back, because init's
        // first branch reads it from the registry.
        return theCommonExtendPackage;
    }
    
    /**
     * Returns the classifier stored by createPackageContents, or null if that phase has not run
     * yet; init runs it before returning the package.
     */
    public EClass getReferrableExtend() {
        return referrableExtendEClass;
    }
    
    /**
     * Also used inside initializePackageContents to add Extend as a supertype, so
     * createPackageContents must run before that phase.
     */
    public EClass getExtend() {
        return extendEClass;
    }

    /**
     * Null until createPackageContents has run; the value attribute hangs off this class.
     */
    public EClass getPositiveIntegerContainer() {
        return positiveIntegerContainerEClass;
    }

    /**
     * Index 0 is right only while the container's first structural feature is the attribute
     * created with ID 0. Adding a feature ahead of it would shift the index.
     * initializePackageContents also calls this to configure the attribute.
     */
    public EAttribute getPositiveIntegerContainer_Value() {
        return (EAttribute)positiveIntegerContainerEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The factory comes from the constructor argument, so this cast holds for instances built by
     * this class.
     */
    public CommonExtendFactory getCommonExtendFactory() {
        return (CommonExtendFactory)getEFactoryInstance();
    }
    
    /**
     * Per-instance guard for the first phase, separate from the static isInited that guards init.
     */
    private boolean isCreated = false;
    
    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * 
     */
    public void createPackageContents() {
        // A second call returns at once, so the fields keep the classifiers from the first call
        // and no duplicates are added to the package.
        if (isCreated) 
            return;
        
        // Set before anything is created, so a re-entrant call during creation also returns early.
        isCreated = true;
        // EPackageImpl.createEClass appends the new class to the package's classifier list. IDs 0,
        // 1 and 2 therefore fix both each class's ID and its position in that list.
        referrableExtendEClass = createEClass(0);
        extendEClass = createEClass(1);
        positiveIntegerContainerEClass = createEClass(2);
        // Creates feature ID 0 on the container with no name or type yet;
        // initializePackageContents supplies the name "value" and the type PositiveInteger.
        createEAttribute(positiveIntegerContainerEClass, 0);
    }
    
    /**
     * Per-instance guard for the second phase, working like isCreated.
     */
    private boolean isInitialized = false;
    
    /**
     * Second phase, with two preconditions: createPackageContents has filled the fields, and the
     * Identifiable and Primitivetypes packages are registered. init ensures both before calling
     * it, and the guard turns any later call into a no-op.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        // Set first, so repeated or re-entrant calls do nothing.
        isInitialized = true;
        
        // Initialize package
        setName("common");
        // The prefix is the short name used for this namespace, here the same as the package name.
        setNsPrefix("common");
        // Matches the URI given to the constructor and used as the registry key in init.
        setNsURI("autosar.org/common");
        
        // Obtain other dependent packages
        IdentifiablePackage theIdentifiablePackage = (IdentifiablePackage) EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/i"); //$NON-NLS-1$
        // The registry returns null for an unknown URI, and the dependency loads in init keep both
        // lookups non-null.
        PrimitivetypesPackage thePrimitivetypesPackage = (PrimitivetypesPackage) EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/pt"); //$NON-NLS-1$
        
        // Referrable is added first and Extend second. EMF lists inherited features in supertype
        // order, so Referrable's features come ahead of any that Extend may carry.
        referrableExtendEClass.getESuperTypes().add(theIdentifiablePackage.getReferrable());
        referrableExtendEClass.getESuperTypes().add(getExtend());
        // After the name, the flags are abstract, interface and generated-instance-class.
        // ReferrableExtend is abstract, so it has no direct instances, and it is not an interface.
        initEClass(referrableExtendEClass, ReferrableExtend.class, "ReferrableExtend", true, false, true); //$NON-NLS-1$
        // Extend is concrete and not an interface, so it can have instances of its own, unlike
        // ReferrableExtend.
        initEClass(extendEClass, Extend.class, "Extend", false, false, true); //$NON-NLS-1$

        // The same three flags written with the named constants: concrete, not an interface,
        // generated instance class.
        initEClass(positiveIntegerContainerEClass, PositiveIntegerContainer.class, "PositiveIntegerContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        // Configures feature 0 as "value", typed PositiveInteger, with no default and multiplicity
        // 0..1. It is stored (not transient, volatile or derived), changeable and unsettable, not
        // an ID, unique and ordered. Being unsettable means an explicitly set value can be told
        // apart from one never set: a new container reports isSet false until value is assigned,
        // and unset returns it to that state.
        initEAttribute(getPositiveIntegerContainer_Value(), thePrimitivetypesPackage.getPositiveInteger(), "value", null, 0, 1, PositiveIntegerContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // Puts the package in a resource under its namespace URI, so references to its classes can
        // be resolved by that URI.
        createResource("autosar.org/common");
    }

}
