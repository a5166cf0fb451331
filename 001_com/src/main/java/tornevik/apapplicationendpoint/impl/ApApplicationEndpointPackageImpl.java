/*
 * Builds and registers the EMF metadata for one model class: an ApApplicationEndpoint type that
 * extends Identifiable from the imported AUTOSAR model and owns an optional Long priority
 * attribute and an optional contained TcpUdpConfig. The static init entry point obtains or
 * constructs the package instance and forces a long list of imported model packages to initialize,
 * so their namespaces are in the global EPackage registry. It then runs createPackageContents,
 * initializePackageContents and freeze in that order, and registers the result under its namespace
 * URI. The two content builders share one EClass field and the feature list that class owns, and
 * the typed getters read that list by position, so they only give real results after creation has
 * run.
 */
package tornevik.apapplicationendpoint.impl;

import autosar40.adaptiveplatform.applicationdesign.ApplicationdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveinternalbehaviorPackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.comspec.ComspecPackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComgrantPackage;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticclearconditionPackage;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.SomethinginexecutableinstancerefPackage;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.MethodinexecutablePackage;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.SomethinginportinterfaceinstancerefPackage;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;
import autosar40.adaptiveplatform.rawdatastreammapping.RawdatastreammappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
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
import autosar40.commonstructure.measurementcalibrationsupport.MeasurementcalibrationsupportPackage;
import autosar40.commonstructure.measurementcalibrationsupport.rptsupport.RptsupportPackage;
import autosar40.commonstructure.modedeclaration.ModedeclarationPackage;
import autosar40.commonstructure.resourceconsumption.ResourceconsumptionPackage;
import autosar40.commonstructure.resourceconsumption.executiontime.ExecutiontimePackage;
import autosar40.commonstructure.resourceconsumption.heapusage.HeapusagePackage;
import autosar40.commonstructure.resourceconsumption.memorysectionusage.MemorysectionusagePackage;
import autosar40.commonstructure.resourceconsumption.stackusage.StackusagePackage;
import autosar40.commonstructure.serviceneeds.ServiceneedsPackage;
import autosar40.commonstructure.serviceprocesstask.ServiceprocesstaskPackage;
import autosar40.commonstructure.swcbswmapping.SwcbswmappingPackage;
import autosar40.commonstructure.systemconstant.SystemconstantPackage;
import autosar40.commonstructure.triggerdeclaration.TriggerdeclarationPackage;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.dcm.DcmPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.CommonservicePackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;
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
import autosar40.ecucdescription.EcucdescriptionPackage;
import autosar40.ecucparameterdef.EcucparameterdefPackage;
import autosar40.ecuresource.EcuresourcePackage;
import autosar40.ecuresource.hwelementcategory.HwelementcategoryPackage;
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
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.figure.FigurePackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.formula.FormulaPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.gerneralparameters.GerneralparametersPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.listelements.ListelementsPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.note.NotePackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.oasisexchangetable.OasisexchangetablePackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.paginationandview.PaginationandviewPackage;
import autosar40.genericstructure.generaltemplateclasses.documentation.blockelements.requirementstracing.RequirementstracingPackage;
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
import autosar40.genericstructure.generaltemplateclasses.multidimensionaltime.MultidimensionaltimePackage;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.PrimitivetypesPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SpecialdataPackage;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagwithoptionalvaluePackage;
import autosar40.genericstructure.rolesandrights.RolesandrightsPackage;
import autosar40.genericstructure.varianthandling.VarianthandlingPackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributevaluevariationpointsPackage;
import autosar40.standardization.abstractblueprintstructure.AbstractblueprintstructurePackage;
import autosar40.standardization.blueprintformula.BlueprintformulaPackage;
import autosar40.standardization.blueprintgenerator.BlueprintgeneratorPackage;
import autosar40.standardization.blueprintmapping.BlueprintmappingPackage;
import autosar40.swcomponent.applicationattributes.ApplicationattributesPackage;
import autosar40.swcomponent.communication.CommunicationPackage;
import autosar40.swcomponent.components.ComponentsPackage;
import autosar40.swcomponent.composition.CompositionPackage;
import autosar40.swcomponent.datatype.computationmethod.ComputationmethodPackage;
import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.swcomponent.datatype.datatypes.DatatypesPackage;
import autosar40.swcomponent.datatype.recordlayout.RecordlayoutPackage;
import autosar40.swcomponent.datatype.units.UnitsPackage;
import autosar40.swcomponent.implicitcommunicationbehavior.ImplicitcommunicationbehaviorPackage;
import autosar40.swcomponent.measurementandcalibration.calibrationparametervalues.CalibrationparametervaluesPackage;
import autosar40.swcomponent.nvblockcomponent.NvblockcomponentPackage;
import autosar40.swcomponent.portinterface.PortinterfacePackage;
import autosar40.swcomponent.rptscenario.RptscenarioPackage;
import autosar40.swcomponent.softwarecomponentdocumentation.SoftwarecomponentdocumentationPackage;
import autosar40.swcomponent.swcimplementation.SwcimplementationPackage;
import autosar40.swcomponent.swcinternalbehavior.SwcinternalbehaviorPackage;
import autosar40.swcomponent.swcinternalbehavior.accesscount.AccesscountPackage;
import autosar40.swcomponent.swcinternalbehavior.dataelements.DataelementsPackage;
import autosar40.swcomponent.swcinternalbehavior.dataelements.instancerefsusage.InstancerefsusagePackage;
import autosar40.swcomponent.swcinternalbehavior.includeddatatypes.IncludeddatatypesPackage;
import autosar40.swcomponent.swcinternalbehavior.instantiationdatadefprops.InstantiationdatadefpropsPackage;
import autosar40.swcomponent.swcinternalbehavior.modedeclarationgroup.ModedeclarationgroupPackage;
import autosar40.swcomponent.swcinternalbehavior.perinstancememory.PerinstancememoryPackage;
import autosar40.swcomponent.swcinternalbehavior.portapioptions.PortapioptionsPackage;
import autosar40.swcomponent.swcinternalbehavior.rteevents.RteeventsPackage;
import autosar40.swcomponent.swcinternalbehavior.runnableentity.RunnableentityPackage;
import autosar40.swcomponent.swcinternalbehavior.servercall.ServercallPackage;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.ServicemappingPackage;
import autosar40.swcomponent.swcinternalbehavior.trigger.TriggerPackage;
import autosar40.system.SystemPackage;
import autosar40.system.busmirror.BusmirrorPackage;
import autosar40.system.datamapping.DatamappingPackage;
import autosar40.system.diagnosticconnection.DiagnosticconnectionPackage;
import autosar40.system.dlt.DltPackage;
import autosar40.system.doip.DoipPackage;
import autosar40.system.ecuresourcemapping.EcuresourcemappingPackage;
import autosar40.system.fibex.fibex4can.cancommunication.CancommunicationPackage;
import autosar40.system.fibex.fibex4can.cantopology.CantopologyPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.system.fibex.fibex4ethernet.ipv6headerfilterlist.Ipv6headerfilterlistPackage;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.ObsoletemodelPackage;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.ServiceinstancesPackage;
import autosar40.system.fibex.fibex4ethernet.tcpoptionfilterset.TcpoptionfiltersetPackage;
import autosar40.system.fibex.fibex4flexray.flexraytopology.FlexraytopologyPackage;
import autosar40.system.fibex.fibex4lin.lincommunication.LincommunicationPackage;
import autosar40.system.fibex.fibex4lin.lintopology.LintopologyPackage;
import autosar40.system.fibex.fibex4ttcan.ttcancommunication.TtcancommunicationPackage;
import autosar40.system.fibex.fibexcore.FibexcorePackage;
import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.timing.TimingPackage;
import autosar40.system.fibex.fibexcore.coretopology.CoretopologyPackage;
import autosar40.system.globaltime.GlobaltimePackage;
import autosar40.system.instancerefs.InstancerefsPackage;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.pncmapping.PncmappingPackage;
import autosar40.system.securecommunication.SecurecommunicationPackage;
import autosar40.system.signalpaths.SignalpathsPackage;
import autosar40.system.swmapping.SwmappingPackage;
import autosar40.system.transformer.TransformerPackage;
import autosar40.system.transformer.instanceref.InstancerefPackage;
import autosar40.system.transportprotocols.TransportprotocolsPackage;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;
import tornevik.apapplicationendpoint.ApApplicationEndpointFactory;
import tornevik.apapplicationendpoint.ApApplicationEndpointPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 */
public class ApApplicationEndpointPackageImpl extends EPackageImpl implements ApApplicationEndpointPackage {
    /**
     * Holds the metaclass for the endpoint type and stays null until createPackageContents runs.
     * getApApplicationEndpoint and the two feature getters depend on that call having happened
     * first, which init arranges before it hands the package to anyone.
     */
    private EClass apApplicationEndpointEClass = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private ApApplicationEndpointPackageImpl() {
        // The same namespace URI literal appears in init, in initializePackageContents and in
        // createResource. All of them must stay identical, because init looks up an existing
        // instance and returns the registered package by this exact key, and a mismatch would make
        // those lookups miss this package.
        super("http://tornevik.example/schema/r4.0/ap/aae", ApApplicationEndpointFactory.eINSTANCE);
    }

    /**
     * Class-wide flag shared by every caller of init. Once it is true, init skips all construction
     * and returns whatever the registry holds under the namespace URI, so repeated or re-entrant
     * calls do not build a second set of metadata.
     */
    private static boolean isInited = false;

    /**
     * Single entry point for obtaining the package. The first call runs the whole setup sequence
     * and returns the finished instance. Later calls return the registry entry for the URI, which
     * is that same instance because setup ends by putting it there.
     */
    public static ApApplicationEndpointPackage init() {
        // Returning the registry entry instead of a local instance means a caller that arrives
        // after the flag is set gets whatever is registered under the URI at that moment. This
        // includes a call coming back in through a dependency's own initialization. The cast
        // assumes that entry is this package type.
        if (isInited)
            return (ApApplicationEndpointPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://tornevik.example/schema/r4.0/ap/aae");

        // Obtain or create and register package
        ApApplicationEndpointPackageImpl theApApplicationEndpointPackage = (ApApplicationEndpointPackageImpl) (EPackage.Registry.INSTANCE
            .get("http://tornevik.example/schema/r4.0/ap/aae") instanceof ApApplicationEndpointPackageImpl
                    ? EPackage.Registry.INSTANCE.get("http://tornevik.example/schema/r4.0/ap/aae")
                    : new ApApplicationEndpointPackageImpl());

        // The flag is set before any dependency package is touched, so a dependency's
        // initialization that leads back into init takes the early return above instead of
        // building a second instance. The registry check just before this reuses an existing entry
        // only when it is already an instance of this class. An absent entry or a lazy descriptor
        // leads to constructing a new one.
        isInited = true;

        // Initialize simple dependencies
        IdentifiablePackage.eINSTANCE.eClass();
        // Each eINSTANCE.eClass() call forces that package interface to load and set up its own
        // metadata, leaving it in the global registry. initializePackageContents later fetches
        // three of these packages by namespace URI. A lookup for a package that was never
        // initialized would give null, and the supertype and feature-type calls on it would then
        // throw a NullPointerException.
        ArobjectPackage.eINSTANCE.eClass();
        // Ecore supplies ELongObject, the data type given to the priority attribute. It has to be
        // ready before initializePackageContents resolves it by the Ecore namespace URI.
        EcorePackage.eINSTANCE.eClass();
        // The Ethernet topology package owns TcpUdpConfig, the target type of the contained
        // tpConfiguration reference. It is the third package that initializePackageContents
        // fetches by URI.
        EthernettopologyPackage.eINSTANCE.eClass();
        MultilanguagedataPackage.eINSTANCE.eClass();
        PrimitivetypesPackage.eINSTANCE.eClass();
        BlockelementsPackage.eINSTANCE.eClass();
        AdmindataPackage.eINSTANCE.eClass();
        SinglelanguagedataPackage.eINSTANCE.eClass();
        SpecialdataPackage.eINSTANCE.eClass();
        VarianthandlingPackage.eINSTANCE.eClass();
        AnnotationPackage.eINSTANCE.eClass();
        ServiceinstancesPackage.eINSTANCE.eClass();
        ObsoletemodelPackage.eINSTANCE.eClass();
        DatamappingPackage.eINSTANCE.eClass();
        SecurecommunicationPackage.eINSTANCE.eClass();
        FibexcorePackage.eINSTANCE.eClass();
        ArpackagePackage.eINSTANCE.eClass();
        ElementcollectionPackage.eINSTANCE.eClass();
        CoretopologyPackage.eINSTANCE.eClass();
        PncmappingPackage.eINSTANCE.eClass();
        LanguagedatamodelPackage.eINSTANCE.eClass();
        PaginationandviewPackage.eINSTANCE.eClass();
        OasisexchangetablePackage.eINSTANCE.eClass();
        MsrqueryPackage.eINSTANCE.eClass();
        ListelementsPackage.eINSTANCE.eClass();
        FormulaPackage.eINSTANCE.eClass();
        FigurePackage.eINSTANCE.eClass();
        NotePackage.eINSTANCE.eClass();
        RequirementstracingPackage.eINSTANCE.eClass();
        InlinetextmodelPackage.eINSTANCE.eClass();
        AttributevaluevariationpointsPackage.eINSTANCE.eClass();
        FormulalanguagePackage.eINSTANCE.eClass();
        SystemconstantPackage.eINSTANCE.eClass();
        RolesandrightsPackage.eINSTANCE.eClass();
        ComputationmethodPackage.eINSTANCE.eClass();
        BlueprintformulaPackage.eINSTANCE.eClass();
        BlueprintgeneratorPackage.eINSTANCE.eClass();
        GeneralannotationPackage.eINSTANCE.eClass();
        TagwithoptionalvaluePackage.eINSTANCE.eClass();
        Ipv6headerfilterlistPackage.eINSTANCE.eClass();
        TcpoptionfiltersetPackage.eINSTANCE.eClass();
        CorecommunicationPackage.eINSTANCE.eClass();
        DiagnosticconnectionPackage.eINSTANCE.eClass();
        PortinterfacePackage.eINSTANCE.eClass();
        DataprototypesPackage.eINSTANCE.eClass();
        ImplementationdatatypesPackage.eINSTANCE.eClass();
        InstancerefsPackage.eINSTANCE.eClass();
        SystemPackage.eINSTANCE.eClass();
        ConstantsPackage.eINSTANCE.eClass();
        // This is written fully qualified because the simple name SecurecommunicationPackage is
        // already taken by the import from the system tree. This one is a distinct package in the
        // adaptive-platform service instance manifest tree, and both get initialized.
        autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage.eINSTANCE
            .eClass();
        AbstractblueprintstructurePackage.eINSTANCE.eClass();
        AnyinstancerefPackage.eINSTANCE.eClass();
        TransportprotocolsPackage.eINSTANCE.eClass();
        DiagnosticcommonpropsPackage.eINSTANCE.eClass();
        DltPackage.eINSTANCE.eClass();
        DoipPackage.eINSTANCE.eClass();
        SwmappingPackage.eINSTANCE.eClass();
        BusmirrorPackage.eINSTANCE.eClass();
        ServiceinstancedeploymentPackage.eINSTANCE.eClass();
        ChaptersPackage.eINSTANCE.eClass();
        EngineeringobjectPackage.eINSTANCE.eClass();
        Documentationonm1Package.eINSTANCE.eClass();
        InlinetextelementsPackage.eINSTANCE.eClass();
        // Fully qualified for the same reason: VarianthandlingPackage is imported from the generic
        // structure tree, while this call targets the one under software component internal
        // behavior.
        autosar40.swcomponent.swcinternalbehavior.varianthandling.VarianthandlingPackage.eINSTANCE.eClass();
        EcucparameterdefPackage.eINSTANCE.eClass();
        DatadefpropertiesPackage.eINSTANCE.eClass();
        UnitsPackage.eINSTANCE.eClass();
        TransformerPackage.eINSTANCE.eClass();
        TimingPackage.eINSTANCE.eClass();
        CommunicationPackage.eINSTANCE.eClass();
        FilterPackage.eINSTANCE.eClass();
        AbstractstructurePackage.eINSTANCE.eClass();
        ComponentsPackage.eINSTANCE.eClass();
        ServiceneedsPackage.eINSTANCE.eClass();
        // Several packages share the simple name InstancerefsPackage, and only the system one is
        // imported. This and the other fully qualified InstancerefsPackage calls further down each
        // initialize a different package of that name.
        autosar40.swcomponent.portinterface.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
        DataelementsPackage.eINSTANCE.eClass();
        ModedeclarationPackage.eINSTANCE.eClass();
        // PortinterfacePackage is imported from the software component tree, so the
        // adaptive-platform package of the same name needs its full name here.
        autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage.eINSTANCE.eClass();
        DatatypesPackage.eINSTANCE.eClass();
        TriggerdeclarationPackage.eINSTANCE.eClass();
        CompositionPackage.eINSTANCE.eClass();
        CalibrationparametervaluesPackage.eINSTANCE.eClass();
        FlatmapPackage.eINSTANCE.eClass();
        CantopologyPackage.eINSTANCE.eClass();
        EcuresourcemappingPackage.eINSTANCE.eClass();
        SignalpathsPackage.eINSTANCE.eClass();
        CalibrationparameterPackage.eINSTANCE.eClass();
        RecordlayoutPackage.eINSTANCE.eClass();
        CalibrationvaluePackage.eINSTANCE.eClass();
        CryptoPackage.eINSTANCE.eClass();
        ServiceinterfacedeploymentPackage.eINSTANCE.eClass();
        RawdatastreammappingPackage.eINSTANCE.eClass();
        MachinemanifestPackage.eINSTANCE.eClass();
        BlueprintmappingPackage.eINSTANCE.eClass();
        FlexraytopologyPackage.eINSTANCE.eClass();
        DiagnosticcontributionPackage.eINSTANCE.eClass();
        DiagnosticdebouncingalgorithmPackage.eINSTANCE.eClass();
        DiagnostictroublecodePackage.eINSTANCE.eClass();
        ResourceconsumptionPackage.eINSTANCE.eClass();
        EcuresourcePackage.eINSTANCE.eClass();
        NetworkmanagementPackage.eINSTANCE.eClass();
        SwcimplementationPackage.eINSTANCE.eClass();
        CancommunicationPackage.eINSTANCE.eClass();
        LincommunicationPackage.eINSTANCE.eClass();
        GeneralPackage.eINSTANCE.eClass();
        E2ePackage.eINSTANCE.eClass();
        GerneralparametersPackage.eINSTANCE.eClass();
        InlineattributeenumsPackage.eINSTANCE.eClass();
        AuxillaryobjectsPackage.eINSTANCE.eClass();
        BasetypesPackage.eINSTANCE.eClass();
        DatadictionaryproxiesPackage.eINSTANCE.eClass();
        GlobalconstraintsPackage.eINSTANCE.eClass();
        MultidimensionaltimePackage.eINSTANCE.eClass();
        BswinterfacesPackage.eINSTANCE.eClass();
        InstancerefPackage.eINSTANCE.eClass();
        SerializationpropertiesPackage.eINSTANCE.eClass();
        ComspecPackage.eINSTANCE.eClass();
        autosar40.swcomponent.components.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
        ApplicationattributesPackage.eINSTANCE.eClass();
        ApplicationstructurePackage.eINSTANCE.eClass();
        SwcinternalbehaviorPackage.eINSTANCE.eClass();
        ImplementationPackage.eINSTANCE.eClass();
        NvblockcomponentPackage.eINSTANCE.eClass();
        InstantiationdatadefpropsPackage.eINSTANCE.eClass();
        SoftwarecomponentdocumentationPackage.eINSTANCE.eClass();
        ImplicitcommunicationbehaviorPackage.eINSTANCE.eClass();
        DiagnosticindicatorPackage.eINSTANCE.eClass();
        ServicemappingPackage.eINSTANCE.eClass();
        PerinstancememoryPackage.eINSTANCE.eClass();
        InstancerefsusagePackage.eINSTANCE.eClass();
        AccesscountPackage.eINSTANCE.eClass();
        BswbehaviorPackage.eINSTANCE.eClass();
        autosar40.swcomponent.composition.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
        EcucdescriptionPackage.eINSTANCE.eClass();
        AxisPackage.eINSTANCE.eClass();
        AdaptivemoduleimplementationPackage.eINSTANCE.eClass();
        autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
        ExecutionmanifestPackage.eINSTANCE.eClass();
        SomethinginexecutableinstancerefPackage.eINSTANCE.eClass();
        SystemdesignPackage.eINSTANCE.eClass();
        CommondiagnosticsPackage.eINSTANCE.eClass();
        CommonservicePackage.eINSTANCE.eClass();
        J1939Package.eINSTANCE.eClass();
        DiagnosticagingPackage.eINSTANCE.eClass();
        DiagnosticextendeddatarecordPackage.eINSTANCE.eClass();
        DiagnosticfreezeframePackage.eINSTANCE.eClass();
        ExecutiontimePackage.eINSTANCE.eClass();
        HeapusagePackage.eINSTANCE.eClass();
        MemorysectionusagePackage.eINSTANCE.eClass();
        StackusagePackage.eINSTANCE.eClass();
        HwelementcategoryPackage.eINSTANCE.eClass();
        TtcancommunicationPackage.eINSTANCE.eClass();
        LintopologyPackage.eINSTANCE.eClass();
        SomethinginportinterfaceinstancerefPackage.eINSTANCE.eClass();
        CppimplementationdatatypePackage.eINSTANCE.eClass();
        MeasurementcalibrationsupportPackage.eINSTANCE.eClass();
        ServiceprocesstaskPackage.eINSTANCE.eClass();
        BswoverviewPackage.eINSTANCE.eClass();
        ModedeclarationgroupPackage.eINSTANCE.eClass();
        ServercallPackage.eINSTANCE.eClass();
        RteeventsPackage.eINSTANCE.eClass();
        AdaptiveinternalbehaviorPackage.eINSTANCE.eClass();
        ApplicationdesignPackage.eINSTANCE.eClass();
        InternalbehaviorPackage.eINSTANCE.eClass();
        RunnableentityPackage.eINSTANCE.eClass();
        TriggerPackage.eINSTANCE.eClass();
        IncludeddatatypesPackage.eINSTANCE.eClass();
        PortapioptionsPackage.eINSTANCE.eClass();
        BuildactionmanifestPackage.eINSTANCE.eClass();
        SwcbswmappingPackage.eINSTANCE.eClass();
        autosar40.swcomponent.implicitcommunicationbehavior.instanceref.InstancerefPackage.eINSTANCE.eClass();
        autosar40.bswmodule.bswoverview.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
        // ServicemappingPackage is imported from software component internal behavior, so the
        // diagnostic extract one is named in full. The same applies to the adaptive-platform
        // diagnostic mapping package further down.
        autosar40.diagnosticextract.servicemapping.ServicemappingPackage.eINSTANCE.eClass();
        BswimplementationPackage.eINSTANCE.eClass();
        TimesyncPackage.eINSTANCE.eClass();
        ProcessdesignPackage.eINSTANCE.eClass();
        ComgrantPackage.eINSTANCE.eClass();
        DcmPackage.eINSTANCE.eClass();
        DiagnosticmappingPackage.eINSTANCE.eClass();
        DiagnosticeventPackage.eINSTANCE.eClass();
        DiagnosticoperationcyclePackage.eINSTANCE.eClass();
        RptsupportPackage.eINSTANCE.eClass();
        autosar40.commonstructure.measurementcalibrationsupport.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
        RptscenarioPackage.eINSTANCE.eClass();
        FimPackage.eINSTANCE.eClass();
        autosar40.diagnosticextract.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
        autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage.eINSTANCE.eClass();
        GlobaltimePackage.eINSTANCE.eClass();
        GrantdesignPackage.eINSTANCE.eClass();
        MethodinexecutablePackage.eINSTANCE.eClass();
        EnvironmentalconditionPackage.eINSTANCE.eClass();
        DiagnosticconditionPackage.eINSTANCE.eClass();
        DiagnosticconditiongroupPackage.eINSTANCE.eClass();
        DiagnostictestresultPackage.eINSTANCE.eClass();
        DiagnosticclearconditionPackage.eINSTANCE.eClass();
        PlatformhealthmanagementPackage.eINSTANCE.eClass();
        // This is the last dependency call, so everything this package's metadata refers to is
        // registered before the build steps below. Their order matters. Creation makes the empty
        // EClass and features, initialization fills in names, types and bounds through the getters
        // that read what creation produced, and freezing comes only after both are complete.
        autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.InstancerefsPackage.eINSTANCE
            .eClass();

        // Create package meta-data objects
        theApApplicationEndpointPackage.createPackageContents();

        // Initialize created meta-data
        theApApplicationEndpointPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theApApplicationEndpointPackage.freeze();


        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://tornevik.example/schema/r4.0/ap/aae", theApApplicationEndpointPackage);
        // Returns the same object that was just put into the registry, so the first caller and
        // every later caller of init receive one shared instance.
        return theApApplicationEndpointPackage;
    }


    /**
     * Returns the metaclass created by createPackageContents. The value is null until that step
     * has run, and init runs it before returning.
     */
    @Override
    public EClass getApApplicationEndpoint() {
        return apApplicationEndpointEClass;
    }


    @Override
    public EAttribute getApApplicationEndpoint_Priority() {
        // Reads position 0 of the class's own feature list, not the list that includes inherited
        // features. After creation that list is [priority attribute, tpConfiguration reference],
        // so get(0) is the EAttribute. Reordering the two creation calls would put the reference
        // first and make this cast throw a ClassCastException.
        return (EAttribute) apApplicationEndpointEClass.getEStructuralFeatures().get(0);
    }


    @Override
    public EReference getApApplicationEndpoint_TpConfiguration() {
        // Position 1 is the tpConfiguration reference, the second feature created.
        // initializePackageContents configures the reference through the object returned here, so
        // the creation order and this index must agree.
        return (EReference) apApplicationEndpointEClass.getEStructuralFeatures().get(1);
    }


    @Override
    public ApApplicationEndpointFactory getApApplicationEndpointFactory() {
        // Returns the factory object handed to the base constructor, cast back to the
        // model-specific factory interface so callers can create ApApplicationEndpoint instances
        // through it.
        return (ApApplicationEndpointFactory) getEFactoryInstance();
    }

    /**
     * Per-instance guard for createPackageContents, kept separate from the static isInited flag
     * that guards init.
     */
    private boolean isCreated = false;


    /**
     * <!-- begin-user-doc -->
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- end-user-doc -->
     */
    public void createPackageContents() {
        // Later calls return at once. Without this, a second call would create another EClass and
        // overwrite the field that the getters and initializePackageContents read.
        if (isCreated)
            return;
        // The flag is set before any work, so a nested call arriving while creation is under way
        // also returns immediately.
        isCreated = true;

        // Create classes and their features
        apApplicationEndpointEClass = createEClass(0);
        // Creates the priority attribute with feature ID 20 as the first entry in the class's own
        // feature list. Its name, type, bounds and flags stay unset until
        // initializePackageContents.
        createEAttribute(apApplicationEndpointEClass, 20);
        // Creates the tpConfiguration reference with feature ID 21 as the second entry in the
        // list. Like the attribute, it is an empty shell until initializePackageContents
        // configures it.
        createEReference(apApplicationEndpointEClass, 21);
    }

    /**
     * Per-instance guard for initializePackageContents. init calls that method only after
     * createPackageContents, because it configures the features created there.
     */
    private boolean isInitialized = false;


    /**
     * <!-- begin-user-doc -->
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- end-user-doc -->
     */
    public void initializePackageContents() {
        // Later calls return at once, so the package name, the supertype addition and the feature
        // settings are applied only on the first call.
        if (isInitialized)
            return;
        // The flag is set before the body runs, so a nested call during initialization does not
        // repeat the settings.
        isInitialized = true;

        // Initialize package
        setName("apapplicationendpoint");
        // The namespace prefix is left empty. The namespace URI set next is the key that
        // identifies the package in the registry.
        setNsPrefix("");
        // Must equal the URI given to the constructor and used in init, so that the registry key
        // and the package's own nsURI name the same package.
        setNsURI("http://tornevik.example/schema/r4.0/ap/aae");

        // Obtain other dependent packages
        IdentifiablePackage theIdentifiablePackage = (IdentifiablePackage) EPackage.Registry.INSTANCE
            .getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/i");
        // The dependencies are fetched from the global registry by their namespace URIs instead of
        // through their eINSTANCE fields. These entries exist because init initialized those
        // packages before calling this method. Ecore provides the ELongObject type used for
        // priority.
        EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
            .getEPackage("http://www.eclipse.org/emf/2002/Ecore");
        // The Ethernet topology package provides TcpUdpConfig, the type that the tpConfiguration
        // containment points to.
        EthernettopologyPackage theEthernettopologyPackage = (EthernettopologyPackage) EPackage.Registry.INSTANCE
            .getEPackage("http://autosar.org/schema/r4.0/autosar40/system/f/fe/et");

        // Add supertypes to classes
        apApplicationEndpointEClass.getESuperTypes()
            .add(theIdentifiablePackage.getIdentifiable());

        // Initialize classes and features; add operations and parameters
        initEClass(apApplicationEndpointEClass, ApApplicationEndpoint.class, "ApApplicationEndpoint", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Configures priority as a nullable Long with multiplicity 0..1 and a null default value
        // literal. Because it is unsettable, an endpoint can tell an explicitly stored value apart
        // from one never set, even when the stored value equals the default. The feature object
        // comes from the position-0 getter, which is why creation order matters.
        initEAttribute(getApApplicationEndpoint_Priority(), theEcorePackage.getELongObject(), "priority", null, 0, 1,
                ApApplicationEndpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
                !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Configures tpConfiguration as a single optional containment (composite) of TcpUdpConfig
        // with no opposite, so the endpoint owns the configuration object held there. Proxy
        // resolution is off and the reference is not unsettable, unlike priority, so unsetting
        // simply clears it to null. The feature object comes from the position-1 getter.
        initEReference(getApApplicationEndpoint_TpConfiguration(), theEthernettopologyPackage.getTcpUdpConfig(), null,
                "tpConfiguration", null, 0, 1, ApApplicationEndpoint.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
                IS_ORDERED);

        // Create resource
        createResource("http://tornevik.example/schema/r4.0/ap/aae");
    }

} //ApApplicationEndpointPackageImpl
