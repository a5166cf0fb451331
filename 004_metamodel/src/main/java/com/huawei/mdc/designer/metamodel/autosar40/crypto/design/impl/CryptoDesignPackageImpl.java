/*
 * Builds, at runtime, the EMF Ecore metamodel for crypto design elements: six classes (a base
 * crypto interface, provider, certificate and key-slot interfaces, and allowed-usage and
 * allowed-modification records). Between them they hold eleven attributes and two containment
 * references, with supertypes taken from the port-interface, common-extend and ARObject packages.
 * The static init method is the entry point: it reuses or creates the single instance, makes every
 * package this one depends on load and register, and then runs two build phases for this package
 * and the crypto deployment package. It then freezes this package and publishes it in the global
 * package registry. createPackageContents makes bare classes and features,
 * initializePackageContents names, types, bounds and links them, and the getters read them back,
 * with feature getters picking by position in each class's own feature list, which ties them to
 * the exact order of the create calls.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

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

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoDeploymentPackageImpl;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoCertificateInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignFactory;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotAllowedModification;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotContentAllowedUsage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoProviderInterface;
import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendPackage;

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
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Keeps one EClass per metamodel class in a field, filled by createPackageContents; before that
 * phase runs, every class getter returns null and every feature getter fails with a
 * NullPointerException, because it calls a method on a null field.
 */
public class CryptoDesignPackageImpl extends EPackageImpl implements CryptoDesignPackage {
    /**
     * Common supertype of the provider, certificate and key-slot interfaces; no features are
     * created for it, so it only has a class getter.
     */
    private EClass cryptoInterfaceEClass = null;

    /**
     * Created with no features of its own; everything it has comes through its CryptoInterface
     * supertype.
     */
    private EClass cryptoProviderInterfaceEClass = null;

    /**
     * Owns two boolean attributes: isPrivate at position 0 and writeAccess at position 1.
     */
    private EClass cryptoCertificateInterfaceEClass = null;

    /**
     * Owns one string attribute, allowedKeyslotUsage, and is the element type of the key-slot
     * interface's many-valued containment list.
     */
    private EClass cryptoKeySlotContentAllowedUsageEClass = null;

    /**
     * Owns four attributes, at positions 0 to 3 in the order allowContentTypeChange,
     * exportability, maxNumberOfAllowedUpdates, restrictUpdate; a key-slot interface contains at
     * most one instance.
     */
    private EClass cryptoKeySlotAllowedModificationEClass = null;

    /**
     * Owns five attributes at positions 0 to 4, followed by two containment references at
     * positions 5 and 6.
     */
    private EClass cryptoKeySlotInterfaceEClass = null;

    /**
     * Private, so instances come only from init; hands the superclass the namespace URI that init
     * and initializePackageContents also use, plus the factory singleton that
     * getCryptoDesignFactory later returns.
     */
    private CryptoDesignPackageImpl() {
        super("autosar.org/crypto/design", CryptoDesignFactory.eINSTANCE);
    }

    /**
     * Static and shared by all callers: once it is true, init no longer builds anything and only
     * looks the package up in the registry.
     */
    private static boolean isInited = false;

    /**
     * Returns the single built package, building it on the first call: the result is frozen,
     * registered under its namespace URI, and has every class, feature and supertype wired.
     */
    public static CryptoDesignPackage init() {
        // On later calls the instance stored in the global registry at the end of the first call
        // is returned; getEPackage resolves the entry to a package.
        if (isInited) {
            return (CryptoDesignPackage) EPackage.Registry.INSTANCE.getEPackage("autosar.org/crypto/design");
        }


        // Uses the raw map get rather than getEPackage, so an entry that is still a lazy
        // descriptor is not resolved here; only an already constructed CryptoDesignPackageImpl is
        // reused, and anything else, absent or descriptor, leads to a new instance.
        Object registeredCryptoDesignPackage = EPackage.Registry.INSTANCE.get("autosar.org/crypto/design");
        CryptoDesignPackageImpl theCryptoDesignPackage = registeredCryptoDesignPackage instanceof CryptoDesignPackageImpl
                ? (CryptoDesignPackageImpl) registeredCryptoDesignPackage
                : new CryptoDesignPackageImpl();

        // Set before any other package is touched, so that if loading a dependency below calls
        // back into init, that nested call takes the early-return branch instead of constructing a
        // second instance.
        isInited = true;
        // Reading each eINSTANCE makes that package build itself and enter the global registry;
        // the eClass() call only returns the instance's metaclass. The URI lookups in
        // initializePackageContents depend on these reads, because a package that never loaded
        // would come back null there.
        EcuresourcePackage.eINSTANCE.eClass();
        AbstractstructurePackage.eINSTANCE.eClass();
        VarianthandlingPackage.eINSTANCE.eClass();
        FormulalanguagePackage.eINSTANCE.eClass();
        RolesandrightsPackage.eINSTANCE.eClass();
        BuildactionmanifestPackage.eINSTANCE.eClass();
        Documentationonm1Package.eINSTANCE.eClass();
        LifecyclesPackage.eINSTANCE.eClass();
        ViewmapsetPackage.eINSTANCE.eClass();
        IdentifiablePackage.eINSTANCE.eClass();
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
        // Common-structure packages: constants, data definition properties, implementation data
        // types, calibration, timing and similar building blocks.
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
        // Software-component packages, including PortinterfacePackage, whose PortInterface class
        // becomes a supertype of CryptoInterface.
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
        // ECU configuration, basic-software module and system packages.
        EcucdescriptionPackage.eINSTANCE.eClass();
        EcucparameterdefPackage.eINSTANCE.eClass();
        BswbehaviorPackage.eINSTANCE.eClass();
        BswinterfacesPackage.eINSTANCE.eClass();
        BswimplementationPackage.eINSTANCE.eClass();
        BswoverviewPackage.eINSTANCE.eClass();
        SystemPackage.eINSTANCE.eClass();
        // Standardization and blueprint packages, followed by the top-level structure and feature
        // model.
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
        // Diagnostic-extract packages: common diagnostics, DCM, FIM, DEM sub-packages and their
        // mappings.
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
        // Adaptive-platform packages: module deployment (including the platform crypto package),
        // service instance manifests, machine and execution manifests, diagnostic design, REST and
        // application design.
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
        // Written fully qualified because a diagnostic-extract package with the same simple name
        // is imported above; both are loaded.
        autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage.eINSTANCE.eClass();
        RawdatastreammappingPackage.eINSTANCE.eClass();
        UploadablesoftwarepackagePackage.eINSTANCE.eClass();
        SubsystemdesignPackage.eINSTANCE.eClass();
        RestdesignPackage.eINSTANCE.eClass();
        RestdeploymentPackage.eINSTANCE.eClass();
        ApplicationdesignPackage.eINSTANCE.eClass();
        // Supplies the Extend class that initializePackageContents adds as a second supertype of
        // CryptoInterface; it is later looked up under the URI "autosar.org/common".
        CommonExtendPackage.eINSTANCE.eClass();
        // Packages of the gautosar layer, which provide base definitions for the autosar40
        // packages loaded above.
        GprimitivetypesPackage.eINSTANCE.eClass();
        GinfrastructurePackage.eINSTANCE.eClass();
        GdocumentationPackage.eINSTANCE.eClass();
        // Fully qualified because the imported GprimitivetypesPackage lives directly under the
        // generic-structure root, while this one sits under the general template classes; both are
        // loaded.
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
        GsystemPackage.eINSTANCE.eClass();

        // The crypto deployment package is built in step with this one: an already registered impl
        // is reused, otherwise its eINSTANCE is taken and cast to the impl type so that its two
        // build phases can be called from here.
        Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("autosar.org/crypto/deployment");
        CryptoDeploymentPackageImpl theCryptoDeploymentPackage = (CryptoDeploymentPackageImpl) (registeredPackage instanceof CryptoDeploymentPackageImpl
                ? registeredPackage
                : CryptoDeploymentPackage.eINSTANCE);

        // All classes and features of both packages are created before either package is
        // initialized, because initialization links across them: this package types two key-slot
        // attributes with enum types from the deployment package, and those objects must already
        // exist when initEAttribute runs.
        theCryptoDesignPackage.createPackageContents();

        theCryptoDeploymentPackage.createPackageContents();

        // Runs after both create phases; within this class the isInitialized guard keeps the phase
        // to one run on this instance.
        theCryptoDesignPackage.initializePackageContents();

        theCryptoDeploymentPackage.initializePackageContents();

        // Marks the package as finished once both packages are wired; nothing after this point
        // alters its classes or features.
        theCryptoDesignPackage.freeze();

        // Overwrites whatever the registry held under this URI, a lazy descriptor included, with
        // the built instance, which later init calls and every lookup by this URI then return.
        EPackage.Registry.INSTANCE.put("autosar.org/crypto/design", theCryptoDesignPackage);
        return theCryptoDesignPackage;
    }

    /**
     * Returns the field directly, so the result is null until createPackageContents has run on
     * this instance.
     */
    @Override
    public EClass getCryptoInterface() {
        return cryptoInterfaceEClass;
    }

    @Override
    public EClass getCryptoProviderInterface() {
        return cryptoProviderInterfaceEClass;
    }

    @Override
    public EClass getCryptoCertificateInterface() {
        return cryptoCertificateInterfaceEClass;
    }

    /**
     * Position 0 of the class's own features; getEStructuralFeatures lists only features declared
     * by this class, not inherited ones. It is the first createEAttribute call for the class, so
     * reordering those calls would make this getter return a different attribute.
     */
    @Override
    public EAttribute getCryptoCertificateInterface_IsPrivate() {
        return (EAttribute) cryptoCertificateInterfaceEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Position 1, the second attribute created for the certificate interface; the cast holds
     * because that class has no references.
     */
    @Override
    public EAttribute getCryptoCertificateInterface_WriteAccess() {
        return (EAttribute) cryptoCertificateInterfaceEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getCryptoKeySlotContentAllowedUsage() {
        // Returns the field set in createPackageContents; the key-slot interface's many-valued
        // reference uses it as its element type.
        return cryptoKeySlotContentAllowedUsageEClass;
    }

    @Override
    public EAttribute getCryptoKeySlotContentAllowedUsage_AllowedKeyslotUsage() {
        // The only feature of this class, hence position 0.
        return (EAttribute) cryptoKeySlotContentAllowedUsageEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getCryptoKeySlotAllowedModification() {
        return cryptoKeySlotAllowedModificationEClass;
    }

    @Override
    public EAttribute getCryptoKeySlotAllowedModification_AllowContentTypeChange() {
        // Position 0 of the four attributes created for this class, in the same order that
        // initializePackageContents configures them.
        return (EAttribute) cryptoKeySlotAllowedModificationEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getCryptoKeySlotAllowedModification_Exportability() {
        // Position 1, the second of the four create calls.
        return (EAttribute) cryptoKeySlotAllowedModificationEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getCryptoKeySlotAllowedModification_MaxNumberOfAllowedUpdates() {
        // Position 2, matching the third create call; initializePackageContents types this
        // attribute as a positive integer with the default literal "0".
        return (EAttribute) cryptoKeySlotAllowedModificationEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getCryptoKeySlotAllowedModification_RestrictUpdate() {
        // Position 3, the last of the four attributes created for this class.
        return (EAttribute) cryptoKeySlotAllowedModificationEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getCryptoKeySlotInterface() {
        return cryptoKeySlotInterfaceEClass;
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_AllocateShadowCopy() {
        // Position 0, the first of the five attributes created for the key-slot interface.
        return (EAttribute) cryptoKeySlotInterfaceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_CryptoAlgId() {
        // Position 1; typed as a string with no default literal.
        return (EAttribute) cryptoKeySlotInterfaceEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_CryptoObjectType() {
        // Worked example: the third createEAttribute call for the key-slot class lands at position
        // 2, this getter reads position 2, and initializePackageContents uses it to give
        // cryptoObjectType its enum type from the deployment package.
        return (EAttribute) cryptoKeySlotInterfaceEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_SlotCapacity() {
        // Position 3, the fourth attribute; typed as a positive integer with default literal "0".
        return (EAttribute) cryptoKeySlotInterfaceEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_SlotType() {
        // Position 4, the last attribute before the references; its enum type also comes from the
        // deployment package.
        return (EAttribute) cryptoKeySlotInterfaceEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getCryptoKeySlotInterface_KeySlotContentAllowedUsages() {
        // Position 5: all five attributes are created first, so the first createEReference call
        // lands here; if an attribute were inserted ahead of it, this cast to EReference would
        // throw ClassCastException.
        return (EReference) cryptoKeySlotInterfaceEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EReference getCryptoKeySlotInterface_KeySlotAllowedModification() {
        // Position 6, the second and last reference created for the key-slot class.
        return (EReference) cryptoKeySlotInterfaceEClass.getEStructuralFeatures().get(6);
    }

    @Override
    public CryptoDesignFactory getCryptoDesignFactory() {
        // getEFactoryInstance returns the factory given to the constructor as a plain EFactory;
        // the cast restores its specific type.
        return (CryptoDesignFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard, separate from the static isInited flag, so a second call on the same
     * instance does nothing.
     */
    private boolean isCreated = false;

    /**
     * First build phase: creates each EClass with its class id and then its empty features, in the
     * order that the feature getters index them. Nothing is named or typed yet, so
     * initializePackageContents must run afterwards and reads these objects through the getters.
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;

        // Class ids, each followed by the feature ids of that class
        cryptoInterfaceEClass = createEClass(0);

        cryptoProviderInterfaceEClass = createEClass(1);

        cryptoCertificateInterfaceEClass = createEClass(2);
        // The number is the feature id recorded on the new attribute; the position that the getter
        // reads comes from the order of these calls, not from this id.
        createEAttribute(cryptoCertificateInterfaceEClass, 29);
        createEAttribute(cryptoCertificateInterfaceEClass, 30);

        cryptoKeySlotContentAllowedUsageEClass = createEClass(3);
        // The id 4 appears again in the next class, which is harmless because each call targets a
        // different EClass and the id is recorded on that class's own feature.
        createEAttribute(cryptoKeySlotContentAllowedUsageEClass, 4);

        cryptoKeySlotAllowedModificationEClass = createEClass(4);
        createEAttribute(cryptoKeySlotAllowedModificationEClass, 4);
        createEAttribute(cryptoKeySlotAllowedModificationEClass, 5);
        createEAttribute(cryptoKeySlotAllowedModificationEClass, 6);
        createEAttribute(cryptoKeySlotAllowedModificationEClass, 7);

        cryptoKeySlotInterfaceEClass = createEClass(5);
        // These five attributes land at positions 0 to 4 in call order; for example, the third
        // call here becomes position 2, which getCryptoKeySlotInterface_CryptoObjectType reads.
        createEAttribute(cryptoKeySlotInterfaceEClass, 29);
        createEAttribute(cryptoKeySlotInterfaceEClass, 30);
        createEAttribute(cryptoKeySlotInterfaceEClass, 31);
        createEAttribute(cryptoKeySlotInterfaceEClass, 32);
        createEAttribute(cryptoKeySlotInterfaceEClass, 33);
        // Created after every attribute so the two references take positions 5 and 6, which the
        // reference getters hard-code.
        createEReference(cryptoKeySlotInterfaceEClass, 34);
        createEReference(cryptoKeySlotInterfaceEClass, 35);
    }

    /**
     * Per-instance guard for the second phase, set before any work so that a repeated call returns
     * at once.
     */
    private boolean isInitialized = false;

    /**
     * Second build phase: names the package, resolves the packages it depends on, sets supertypes,
     * and then gives every class its Java interface and every feature its name, type, default
     * literal and bounds, ending by putting the package in a resource. It expects
     * createPackageContents to have run, since the getters it calls read the fields filled there.
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;


        // The namespace URI set here equals the one given to the constructor and the one init uses
        // for registry lookups and for the final registration.
        setName("design");
        setNsPrefix("cryptoDesignExtend");
        setNsURI("autosar.org/crypto/design");

        // Each dependency is found by namespace URI; this works only because init made those
        // packages load first, and the deployment package is found under the same URI that init
        // used for it.
        PortinterfacePackage thePortinterfacePackage = (PortinterfacePackage) EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/swc/pi");
        CommonExtendPackage theCommonExtendPackage = (CommonExtendPackage) EPackage.Registry.INSTANCE.getEPackage("autosar.org/common");
        PrimitivetypesPackage thePrimitivetypesPackage = (PrimitivetypesPackage) EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/pt");
        ArobjectPackage theArobjectPackage = (ArobjectPackage) EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/ao");
        CryptoDeploymentPackage theCryptoDeploymentPackage = (CryptoDeploymentPackage) EPackage.Registry.INSTANCE.getEPackage("autosar.org/crypto/deployment");


        // CryptoInterface inherits from both PortInterface and Extend, and the three interfaces
        // below get both through it.
        cryptoInterfaceEClass.getESuperTypes().add(thePortinterfacePackage.getPortInterface());
        cryptoInterfaceEClass.getESuperTypes().add(theCommonExtendPackage.getExtend());
        // Uses this package's own getter, which returns the field filled in createPackageContents.
        cryptoProviderInterfaceEClass.getESuperTypes().add(this.getCryptoInterface());
        cryptoCertificateInterfaceEClass.getESuperTypes().add(this.getCryptoInterface());
        // The usage and modification records are not interfaces; they inherit only from ARObject.
        cryptoKeySlotContentAllowedUsageEClass.getESuperTypes().add(theArobjectPackage.getARObject());
        cryptoKeySlotAllowedModificationEClass.getESuperTypes().add(theArobjectPackage.getARObject());
        cryptoKeySlotInterfaceEClass.getESuperTypes().add(this.getCryptoInterface());


        // Registers CryptoInterface as a concrete, non-interface class whose instances implement
        // the CryptoInterface Java type.
        initEClass(cryptoInterfaceEClass, CryptoInterface.class, "CryptoInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(cryptoProviderInterfaceEClass, CryptoProviderInterface.class, "CryptoProviderInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(cryptoCertificateInterfaceEClass, CryptoCertificateInterface.class, "CryptoCertificateInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Boolean, optional and single-valued (bounds 0..1), with default literal "false";
        // IS_UNSETTABLE lets a model tell an attribute that was never set apart from one
        // explicitly set to false.
        initEAttribute(getCryptoCertificateInterface_IsPrivate(), thePrimitivetypesPackage.getBoolean(), "isPrivate", "false", 0, 1, CryptoCertificateInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCryptoCertificateInterface_WriteAccess(), thePrimitivetypesPackage.getBoolean(), "writeAccess", "false", 0, 1, CryptoCertificateInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cryptoKeySlotContentAllowedUsageEClass, CryptoKeySlotContentAllowedUsage.class, "CryptoKeySlotContentAllowedUsage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // String attribute with no default literal, so it reads as null while unset.
        initEAttribute(getCryptoKeySlotContentAllowedUsage_AllowedKeyslotUsage(), thePrimitivetypesPackage.getString(), "allowedKeyslotUsage", null, 0, 1, CryptoKeySlotContentAllowedUsage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cryptoKeySlotAllowedModificationEClass, CryptoKeySlotAllowedModification.class, "CryptoKeySlotAllowedModification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCryptoKeySlotAllowedModification_AllowContentTypeChange(), thePrimitivetypesPackage.getBoolean(), "allowContentTypeChange", "false", 0, 1, CryptoKeySlotAllowedModification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCryptoKeySlotAllowedModification_Exportability(), thePrimitivetypesPackage.getBoolean(), "exportability", "false", 0, 1, CryptoKeySlotAllowedModification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Typed as a positive integer with default literal "0"; like the other attributes of this
        // class it is 0..1 and unsettable.
        initEAttribute(getCryptoKeySlotAllowedModification_MaxNumberOfAllowedUpdates(), thePrimitivetypesPackage.getPositiveInteger(), "maxNumberOfAllowedUpdates", "0", 0, 1, CryptoKeySlotAllowedModification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCryptoKeySlotAllowedModification_RestrictUpdate(), thePrimitivetypesPackage.getBoolean(), "restrictUpdate", "false", 0, 1, CryptoKeySlotAllowedModification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(cryptoKeySlotInterfaceEClass, CryptoKeySlotInterface.class, "CryptoKeySlotInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCryptoKeySlotInterface_AllocateShadowCopy(), thePrimitivetypesPackage.getBoolean(), "allocateShadowCopy", "false", 0, 1, CryptoKeySlotInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCryptoKeySlotInterface_CryptoAlgId(), thePrimitivetypesPackage.getString(), "cryptoAlgId", null, 0, 1, CryptoKeySlotInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Its enum type comes from the deployment package, which is why init creates that
        // package's contents before this phase.
        initEAttribute(getCryptoKeySlotInterface_CryptoObjectType(), theCryptoDeploymentPackage.getCryptoObjectTypeEnum(), "cryptoObjectType", null, 0, 1, CryptoKeySlotInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCryptoKeySlotInterface_SlotCapacity(), thePrimitivetypesPackage.getPositiveInteger(), "slotCapacity", "0", 0, 1, CryptoKeySlotInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCryptoKeySlotInterface_SlotType(), theCryptoDeploymentPackage.getCryptoKeySlotTypeEnum(), "slotType", null, 0, 1, CryptoKeySlotInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Upper bound -1 makes the list unbounded; IS_COMPOSITE makes it a containment, so each
        // usage object has this key slot as its one container. The reference has no opposite, does
        // not resolve proxies, and is not unsettable, so an empty list is its unset state.
        initEReference(getCryptoKeySlotInterface_KeySlotContentAllowedUsages(), this.getCryptoKeySlotContentAllowedUsage(), null, "keySlotContentAllowedUsages", null, 0, -1, CryptoKeySlotInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Same containment settings as the list above, but bounded 0..1, so a key slot holds at
        // most one allowed-modification record.
        initEReference(getCryptoKeySlotInterface_KeySlotAllowedModification(), this.getCryptoKeySlotAllowedModification(), null, "keySlotAllowedModification", null, 0, 1, CryptoKeySlotInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);


        // Places the package in a resource under its namespace URI, so that its classes can be
        // referred to through that URI.
        createResource("autosar.org/crypto/design");
    }

}
