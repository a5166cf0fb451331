/*
 * Builds and registers the EMF metamodel package that holds one class,
 * DiagnosticRequestFileTransferInterface, and makes it a subtype of DiagnosticPortInterface from
 * another package. The static init() is the entry point. It loads a long list of dependency
 * packages, then runs createPackageContents, initializePackageContents and freeze, and finally
 * stores the package in the global EPackage.Registry under its namespace URI. State is shared
 * through that registry and the static isInited flag, while two instance flags keep each build
 * step to a single run. The build steps must run in that order, because the second adds the
 * supertype and annotations to the EClass the first creates.
 */
package tornevik.diagnosticrequestfiletransferinterface.impl;

import autosar40.adaptiveplatform.applicationdesign.ApplicationdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveinternalbehaviorPackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.comspec.ComspecPackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComgrantPackage;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticportinterfacePackage;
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
import autosar40.swcomponent.portinterface.instancerefs.InstancerefsPackage;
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
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.pncmapping.PncmappingPackage;
import autosar40.system.securecommunication.SecurecommunicationPackage;
import autosar40.system.signalpaths.SignalpathsPackage;
import autosar40.system.swmapping.SwmappingPackage;
import autosar40.system.transformer.TransformerPackage;
import autosar40.system.transformer.instanceref.InstancerefPackage;
import autosar40.system.transportprotocols.TransportprotocolsPackage;

import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterface;
import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfaceFactory;
import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfacePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds the package's single EClass and exposes it through the package interface. Objects are
 * obtained only through init(), since the constructor is private. EPackageImpl supplies
 * createEClass, initEClass, addAnnotation, createResource and freeze, which the methods below use.
 */
public class DiagnosticRequestFileTransferInterfacePackageImpl extends EPackageImpl implements DiagnosticRequestFileTransferInterfacePackage {
  /**
   * Stays null until createPackageContents runs. initializePackageContents, the getter and every
   * annotation method that targets the class dereference or return it, so they rely on creation
   * having happened first.
   */
  private EClass diagnosticRequestFileTransferInterfaceEClass = null;

  /**
   * Creates an instance of the model <b>Package</b>.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   */
  private DiagnosticRequestFileTransferInterfacePackageImpl() {
    // Hands the namespace URI and the factory singleton to EPackageImpl, which keeps them as the
    // package's nsURI and factory instance. getDiagnosticRequestFileTransferInterfaceFactory later
    // casts back the factory stored here. The same URI literal appears in init,
    // initializePackageContents and createResource and has to stay identical in all of them.
    super("http://models.example/schema/r4.0/ap/drfti", DiagnosticRequestFileTransferInterfaceFactory.eINSTANCE);
  }

  /**
   * One flag for the whole class, not per object. Once it is true, init builds nothing and only
   * reads the registry, so a second call cannot create a second package with the same namespace
   * URI.
   */
  private static boolean isInited = false;

  /**
   * Returns the registered package, or creates, initializes and registers it on the first call.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static DiagnosticRequestFileTransferInterfacePackage init() {
    // On every call after the first, the result comes only from the registry lookup by namespace
    // URI. That is normally the instance stored at the end of the first call, and the cast assumes
    // the entry under that URI is of this package's type.
    if (isInited) return (DiagnosticRequestFileTransferInterfacePackage)EPackage.Registry.INSTANCE.getEPackage("http://models.example/schema/r4.0/ap/drfti");

    // Obtain or create and register package
    DiagnosticRequestFileTransferInterfacePackageImpl theDiagnosticRequestFileTransferInterfacePackage = (DiagnosticRequestFileTransferInterfacePackageImpl)(EPackage.Registry.INSTANCE.get("http://models.example/schema/r4.0/ap/drfti") instanceof DiagnosticRequestFileTransferInterfacePackageImpl ? EPackage.Registry.INSTANCE.get("http://models.example/schema/r4.0/ap/drfti") : new DiagnosticRequestFileTransferInterfacePackageImpl());

    // The object chosen just above is a registry entry only when that entry is already an instance
    // of this class; an absent entry or any other object leads to a new instance. The flag is set
    // before the dependency packages are touched, so a re-entrant call to init made while they
    // load takes the early registry path instead of constructing again.
    isInited = true;

    // Initialize simple dependencies
    DiagnosticportinterfacePackage.eINSTANCE.eClass();
    // Each eINSTANCE access forces the named package interface to load and, in the usual EMF
    // pattern, to initialize and register itself; eClass() is just a cheap use of that instance.
    // Only the diagnostic port interface package, touched just above, is later looked up by URI in
    // this file. The rest are loaded here as well, before any of this package's own contents
    // exist.
    ArobjectPackage.eINSTANCE.eClass();
    IdentifiablePackage.eINSTANCE.eClass();
    AbstractblueprintstructurePackage.eINSTANCE.eClass();
    PortinterfacePackage.eINSTANCE.eClass();
    ArpackagePackage.eINSTANCE.eClass();
    ElementcollectionPackage.eINSTANCE.eClass();
    AbstractstructurePackage.eINSTANCE.eClass();
    PrimitivetypesPackage.eINSTANCE.eClass();
    MultilanguagedataPackage.eINSTANCE.eClass();
    BlockelementsPackage.eINSTANCE.eClass();
    AdmindataPackage.eINSTANCE.eClass();
    SinglelanguagedataPackage.eINSTANCE.eClass();
    SpecialdataPackage.eINSTANCE.eClass();
    VarianthandlingPackage.eINSTANCE.eClass();
    AnnotationPackage.eINSTANCE.eClass();
    BlueprintmappingPackage.eINSTANCE.eClass();
    AttributevaluevariationpointsPackage.eINSTANCE.eClass();
    // The simple names in this list refer to the imported classes. Where two packages share a
    // simple name, the list uses the fully qualified name for whichever one is not imported, as
    // the next lines show.
    ComponentsPackage.eINSTANCE.eClass();
    ServiceneedsPackage.eINSTANCE.eClass();
    InstancerefsPackage.eINSTANCE.eClass();
    DataelementsPackage.eINSTANCE.eClass();
    ConstantsPackage.eINSTANCE.eClass();
    DataprototypesPackage.eINSTANCE.eClass();
    ModedeclarationPackage.eINSTANCE.eClass();
    CommunicationPackage.eINSTANCE.eClass();
    // Written fully qualified because PortinterfacePackage is already imported from
    // swcomponent.portinterface and loaded two lines earlier. This is the adaptive-platform
    // package of the same simple name, a different interface.
    autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage.eINSTANCE.eClass();
    DatatypesPackage.eINSTANCE.eClass();
    TriggerdeclarationPackage.eINSTANCE.eClass();
    TransformerPackage.eINSTANCE.eClass();
    AnyinstancerefPackage.eINSTANCE.eClass();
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
    FormulalanguagePackage.eINSTANCE.eClass();
    SystemconstantPackage.eINSTANCE.eClass();
    RolesandrightsPackage.eINSTANCE.eClass();
    ComputationmethodPackage.eINSTANCE.eClass();
    BlueprintformulaPackage.eINSTANCE.eClass();
    BlueprintgeneratorPackage.eINSTANCE.eClass();
    GeneralannotationPackage.eINSTANCE.eClass();
    // Fully qualified because the imported VarianthandlingPackage is the genericstructure one,
    // loaded further up. This line loads the swcinternalbehavior package with the same simple
    // name.
    autosar40.swcomponent.swcinternalbehavior.varianthandling.VarianthandlingPackage.eINSTANCE.eClass();
    EcucparameterdefPackage.eINSTANCE.eClass();
    // The imported InstancerefsPackage belongs to swcomponent.portinterface.instancerefs. The
    // components-level one shares the simple name, so it is spelled out here, as are the other
    // instancerefs packages further down.
    autosar40.swcomponent.components.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
    ApplicationattributesPackage.eINSTANCE.eClass();
    ApplicationstructurePackage.eINSTANCE.eClass();
    SwcinternalbehaviorPackage.eINSTANCE.eClass();
    ImplementationPackage.eINSTANCE.eClass();
    EcuresourcePackage.eINSTANCE.eClass();
    NvblockcomponentPackage.eINSTANCE.eClass();
    InstantiationdatadefpropsPackage.eINSTANCE.eClass();
    SoftwarecomponentdocumentationPackage.eINSTANCE.eClass();
    ImplicitcommunicationbehaviorPackage.eINSTANCE.eClass();
    UnitsPackage.eINSTANCE.eClass();
    DiagnosticindicatorPackage.eINSTANCE.eClass();
    ServicemappingPackage.eINSTANCE.eClass();
    PerinstancememoryPackage.eINSTANCE.eClass();
    ImplementationdatatypesPackage.eINSTANCE.eClass();
    InstancerefsusagePackage.eINSTANCE.eClass();
    AccesscountPackage.eINSTANCE.eClass();
    DatadefpropertiesPackage.eINSTANCE.eClass();
    CalibrationparameterPackage.eINSTANCE.eClass();
    RecordlayoutPackage.eINSTANCE.eClass();
    CalibrationvaluePackage.eINSTANCE.eClass();
    ComspecPackage.eINSTANCE.eClass();
    FilterPackage.eINSTANCE.eClass();
    GeneralPackage.eINSTANCE.eClass();
    BasetypesPackage.eINSTANCE.eClass();
    BswbehaviorPackage.eINSTANCE.eClass();
    MultidimensionaltimePackage.eINSTANCE.eClass();
    // This unqualified InstancerefPackage is the imported system.transformer.instanceref package.
    // The implicit-communication package of the same simple name is loaded separately, fully
    // qualified, further down.
    InstancerefPackage.eINSTANCE.eClass();
    SystemPackage.eINSTANCE.eClass();
    CompositionPackage.eINSTANCE.eClass();
    SerializationpropertiesPackage.eINSTANCE.eClass();
    ChaptersPackage.eINSTANCE.eClass();
    EngineeringobjectPackage.eINSTANCE.eClass();
    Documentationonm1Package.eINSTANCE.eClass();
    InlinetextelementsPackage.eINSTANCE.eClass();
    ModedeclarationgroupPackage.eINSTANCE.eClass();
    ServercallPackage.eINSTANCE.eClass();
    RteeventsPackage.eINSTANCE.eClass();
    AdaptiveinternalbehaviorPackage.eINSTANCE.eClass();
    AdaptivemoduleimplementationPackage.eINSTANCE.eClass();
    ApplicationdesignPackage.eINSTANCE.eClass();
    InternalbehaviorPackage.eINSTANCE.eClass();
    RunnableentityPackage.eINSTANCE.eClass();
    TriggerPackage.eINSTANCE.eClass();
    IncludeddatatypesPackage.eINSTANCE.eClass();
    PortapioptionsPackage.eINSTANCE.eClass();
    BuildactionmanifestPackage.eINSTANCE.eClass();
    MeasurementcalibrationsupportPackage.eINSTANCE.eClass();
    ResourceconsumptionPackage.eINSTANCE.eClass();
    SwcbswmappingPackage.eINSTANCE.eClass();
    HwelementcategoryPackage.eINSTANCE.eClass();
    // Fully qualified to keep it apart from the imported system.transformer.instanceref package
    // loaded earlier under the same simple name.
    autosar40.swcomponent.implicitcommunicationbehavior.instanceref.InstancerefPackage.eINSTANCE.eClass();
    CommondiagnosticsPackage.eINSTANCE.eClass();
    AuxillaryobjectsPackage.eINSTANCE.eClass();
    DatadictionaryproxiesPackage.eINSTANCE.eClass();
    GlobalconstraintsPackage.eINSTANCE.eClass();
    BswinterfacesPackage.eINSTANCE.eClass();
    AxisPackage.eINSTANCE.eClass();
    SomethinginportinterfaceinstancerefPackage.eINSTANCE.eClass();
    CppimplementationdatatypePackage.eINSTANCE.eClass();
    BswoverviewPackage.eINSTANCE.eClass();
    // Another instancerefs package, this one under bswoverview, named in full because the simple
    // name is taken by the imported port-interface one.
    autosar40.bswmodule.bswoverview.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
    // The diagnostic-extract service-mapping package. It is written in full because the imported
    // ServicemappingPackage is the swcinternalbehavior one loaded earlier.
    autosar40.diagnosticextract.servicemapping.ServicemappingPackage.eINSTANCE.eClass();
    FibexcorePackage.eINSTANCE.eClass();
    // The system-level instancerefs package, distinct from the imported
    // swcomponent.portinterface.instancerefs one despite the shared simple name.
    autosar40.system.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
    CalibrationparametervaluesPackage.eINSTANCE.eClass();
    FlatmapPackage.eINSTANCE.eClass();
    CantopologyPackage.eINSTANCE.eClass();
    SwmappingPackage.eINSTANCE.eClass();
    SecurecommunicationPackage.eINSTANCE.eClass();
    DatamappingPackage.eINSTANCE.eClass();
    EcuresourcemappingPackage.eINSTANCE.eClass();
    PncmappingPackage.eINSTANCE.eClass();
    SignalpathsPackage.eINSTANCE.eClass();
    CorecommunicationPackage.eINSTANCE.eClass();
    CoretopologyPackage.eINSTANCE.eClass();
    // The composition-level instancerefs package, spelled out for the same name clash as the other
    // instancerefs lines.
    autosar40.swcomponent.composition.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
    GerneralparametersPackage.eINSTANCE.eClass();
    InlineattributeenumsPackage.eINSTANCE.eClass();
    RptscenarioPackage.eINSTANCE.eClass();
    MachinemanifestPackage.eINSTANCE.eClass();
    EthernettopologyPackage.eINSTANCE.eClass();
    TimesyncPackage.eINSTANCE.eClass();
    RptsupportPackage.eINSTANCE.eClass();
    // The measurement-and-calibration-support instancerefs package, named in full because the
    // simple name is already bound by an import.
    autosar40.commonstructure.measurementcalibrationsupport.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
    ExecutiontimePackage.eINSTANCE.eClass();
    HeapusagePackage.eINSTANCE.eClass();
    MemorysectionusagePackage.eINSTANCE.eClass();
    StackusagePackage.eINSTANCE.eClass();
    ExecutionmanifestPackage.eINSTANCE.eClass();
    DcmPackage.eINSTANCE.eClass();
    DiagnosticcontributionPackage.eINSTANCE.eClass();
    ServiceprocesstaskPackage.eINSTANCE.eClass();
    DiagnosticmappingPackage.eINSTANCE.eClass();
    FimPackage.eINSTANCE.eClass();
    // The diagnostic-extract instancerefs package, another fully qualified entry forced by the
    // shared InstancerefsPackage name.
    autosar40.diagnosticextract.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
    // The adaptive-platform diagnostic-design mapping package. The imported
    // DiagnosticmappingPackage is the dem one, loaded a few lines above, so this one is written in
    // full.
    autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage.eINSTANCE.eClass();
    ProcessdesignPackage.eINSTANCE.eClass();
    CommonservicePackage.eINSTANCE.eClass();
    EcucdescriptionPackage.eINSTANCE.eClass();
    NetworkmanagementPackage.eINSTANCE.eClass();
    SwcimplementationPackage.eINSTANCE.eClass();
    // The adaptive service-instance-manifest secure-communication package. The imported
    // SecurecommunicationPackage is the system one loaded earlier, so this one needs its full
    // name.
    autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage.eINSTANCE.eClass();
    ServiceinstancesPackage.eINSTANCE.eClass();
    ServiceinstancedeploymentPackage.eINSTANCE.eClass();
    TimingPackage.eINSTANCE.eClass();
    TransportprotocolsPackage.eINSTANCE.eClass();
    DiagnosticcommonpropsPackage.eINSTANCE.eClass();
    DltPackage.eINSTANCE.eClass();
    DoipPackage.eINSTANCE.eClass();
    BusmirrorPackage.eINSTANCE.eClass();
    TagwithoptionalvaluePackage.eINSTANCE.eClass();
    SystemdesignPackage.eINSTANCE.eClass();
    ObsoletemodelPackage.eINSTANCE.eClass();
    GlobaltimePackage.eINSTANCE.eClass();
    SomethinginexecutableinstancerefPackage.eINSTANCE.eClass();
    // The execution-manifest instancerefs package, qualified because of the shared
    // InstancerefsPackage simple name.
    autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
    EnvironmentalconditionPackage.eINSTANCE.eClass();
    DiagnosticconnectionPackage.eINSTANCE.eClass();
    DiagnosticconditionPackage.eINSTANCE.eClass();
    DiagnosticeventPackage.eINSTANCE.eClass();
    DiagnosticdebouncingalgorithmPackage.eINSTANCE.eClass();
    DiagnosticconditiongroupPackage.eINSTANCE.eClass();
    DiagnosticoperationcyclePackage.eINSTANCE.eClass();
    DiagnostictroublecodePackage.eINSTANCE.eClass();
    DiagnosticclearconditionPackage.eINSTANCE.eClass();
    BswimplementationPackage.eINSTANCE.eClass();
    CryptoPackage.eINSTANCE.eClass();
    ServiceinterfacedeploymentPackage.eINSTANCE.eClass();
    RawdatastreammappingPackage.eINSTANCE.eClass();
    Ipv6headerfilterlistPackage.eINSTANCE.eClass();
    TcpoptionfiltersetPackage.eINSTANCE.eClass();
    E2ePackage.eINSTANCE.eClass();
    FlexraytopologyPackage.eINSTANCE.eClass();
    CancommunicationPackage.eINSTANCE.eClass();
    LincommunicationPackage.eINSTANCE.eClass();
    ComgrantPackage.eINSTANCE.eClass();
    DiagnostictestresultPackage.eINSTANCE.eClass();
    DiagnosticagingPackage.eINSTANCE.eClass();
    J1939Package.eINSTANCE.eClass();
    DiagnosticextendeddatarecordPackage.eINSTANCE.eClass();
    DiagnosticfreezeframePackage.eINSTANCE.eClass();
    TtcancommunicationPackage.eINSTANCE.eClass();
    LintopologyPackage.eINSTANCE.eClass();
    GrantdesignPackage.eINSTANCE.eClass();
    MethodinexecutablePackage.eINSTANCE.eClass();
    PlatformhealthmanagementPackage.eINSTANCE.eClass();
    // The last dependency is the platform-health-management instancerefs package. Once it is
    // loaded, the package object chosen above has its own contents built, completed, frozen and
    // registered, in that order.
    autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.InstancerefsPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theDiagnosticRequestFileTransferInterfacePackage.createPackageContents();

    // Initialize created meta-data
    theDiagnosticRequestFileTransferInterfacePackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theDiagnosticRequestFileTransferInterfacePackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://models.example/schema/r4.0/ap/drfti", theDiagnosticRequestFileTransferInterfacePackage);
    // Returns the instance just put in the registry. Because isInited is already true, later calls
    // return whatever the registry holds under the URI, which is this same object unless that
    // entry has since been replaced.
    return theDiagnosticRequestFileTransferInterfacePackage;
  }


  /**
   * Returns the class created in createPackageContents, so it gives null on an object where that
   * step has not yet run. init always runs it before handing the package out.
   */
  @Override
  public EClass getDiagnosticRequestFileTransferInterface() {
    // No lookup is involved; the field holds the only EClass this package ever creates.
    return diagnosticRequestFileTransferInterfaceEClass;
  }

  /**
   * Exposes the factory with its specific type, so callers need no cast of their own.
   */
  @Override
  public DiagnosticRequestFileTransferInterfaceFactory getDiagnosticRequestFileTransferInterfaceFactory() {
    // getEFactoryInstance returns the factory given to the constructor, unless it has since been
    // replaced through EPackageImpl. The cast holds for that object because it was typed as this
    // factory interface.
    return (DiagnosticRequestFileTransferInterfaceFactory)getEFactoryInstance();
  }

  /**
   * This is guarded by a flag since the initialization methods should only ever be called once.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package. This method is
   * guarded to have no affect on any invocation but its first.
   */
  public void createPackageContents() {
    // A repeat call returns here without building a second EClass, so references already handed
    // out through the getter keep pointing at the one object.
    if (isCreated) return;
    // createEClass(0) below builds an EClass with classifier ID 0 and adds it to this package's
    // classifiers. It is the only classifier here, and it stays unnamed and without a supertype
    // until initializePackageContents fills it in.
    isCreated = true;

    // Create classes and their features
    diagnosticRequestFileTransferInterfaceEClass = createEClass(0);
  }

  /**
   * This is guarded by a flag since the initialization methods should only ever be called once.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents() {
    // Has the same run-once guard as creation. It needs createPackageContents to have run first,
    // because the steps below dereference the EClass field, which would still be null.
    if (isInitialized) return;
    // Set before any work, so a re-entrant or repeated call does not add the supertype twice or
    // create a second resource.
    isInitialized = true;

    // Initialize package
    setName("diagnosticrequestfiletransferinterface");
    // The package gets an empty namespace prefix, so the prefix serialized for it is the empty
    // string.
    setNsPrefix("");
    // Must match the constructor's URI and init's registry key, or init's early return would look
    // up the wrong entry. The following steps run in this order: fetch the port-interface package
    // by its own URI, which relies on init having loaded it, since getEPackage returns null for an
    // unknown URI; add its DiagnosticPortInterface class as supertype; set the instance class and
    // name, neither abstract nor interface; create the resource; then attach the four annotation
    // sources.
    setNsURI("http://models.example/schema/r4.0/ap/drfti");

    // Obtain other dependent packages
    DiagnosticportinterfacePackage theDiagnosticportinterfacePackage = (DiagnosticportinterfacePackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/ad/pi/dpi");

    // Add supertypes to classes
    diagnosticRequestFileTransferInterfaceEClass.getESuperTypes().add(theDiagnosticportinterfacePackage.getDiagnosticPortInterface());

    // Initialize classes, features, and operations; add parameters
    initEClass(diagnosticRequestFileTransferInterfaceEClass, DiagnosticRequestFileTransferInterface.class, "DiagnosticRequestFileTransferInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource("http://models.example/schema/r4.0/ap/drfti");

    // Create annotations
    // http://www.eclipse.org/emf/2011/Xcore
    createXcoreAnnotations();
    // http:///org/eclipse/emf/ecore/util/ExtendedMetaData
    createExtendedMetaDataAnnotations();
    // TaggedValues
    createTaggedValuesAnnotations();
    // TaggedValuesOfGeneralization_DiagnosticPortInterface
    createTaggedValuesOfGeneralization_DiagnosticPortInterfaceAnnotations();
  }

  /**
   * Initializes the annotations for <b>http://www.eclipse.org/emf/2011/Xcore</b>.
   */
  protected void createXcoreAnnotations() {
    // This Xcore annotation is attached to the package itself rather than to the class.
    String source = "http://www.eclipse.org/emf/2011/Xcore";	
    // addAnnotation reads the string array as alternating key and value entries, so the array
    // length must stay even. Here each key maps to its own name, and together they list the two
    // tagged-value sources that the later methods attach to the class.
    addAnnotation
      (this, 
       source, 
       new String[] {
       "TaggedValues", "TaggedValues",
       "TaggedValuesOfGeneralization_DiagnosticPortInterface", "TaggedValuesOfGeneralization_DiagnosticPortInterface"
       });	
  }

  /**
   * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
   */
  protected void createExtendedMetaDataAnnotations() {
    // Under EMF's ExtendedMetaData convention, the "name" detail gives the XML element name used
    // when resources are read or written with extended metadata.
    String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";	
    // Targets the EClass. A document element DIAGNOSTIC-REQUEST-FILE-TRANSFER-INTERFACE therefore
    // maps to this class instead of to its Java or Ecore name. The value matches xml.name in the
    // tagged values below.
    addAnnotation
      (diagnosticRequestFileTransferInterfaceEClass, 
       source, 
       new String[] {
       "name", "DIAGNOSTIC-REQUEST-FILE-TRANSFER-INTERFACE"
       });	
  }

  /**
   * Initializes the annotations for <b>TaggedValues</b>.
   */
  protected void createTaggedValuesAnnotations() {
    // The source key is a plain label with no URI, which keeps these details apart from the
    // ExtendedMetaData ones on the same class.
    String source = "TaggedValues";	
    // The xml.tags value packs four of the other entries (recommended package, status, standard
    // restriction, qualified name) into one string with literal &quot; entity text as quoting, so
    // an edit to one of those entries needs the matching edit here. All values are strings,
    // including the boolean-looking "true" and "false" flags, and xml.namePlural is xml.name with
    // a trailing S.
    addAnnotation
      (diagnosticRequestFileTransferInterfaceEClass, 
       source, 
       new String[] {
       "atp.recommendedPackage", "DiagnosticPortInterfaces",
       "mmt.qualifiedName", "DiagnosticRequestFileTransferInterface",
       "xml.tags", "atp.recommendedPackage=&quot;DiagnosticPortInterfaces&quot;;atp.Status=&quot;draft&quot;;mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;DiagnosticRequestFileTransferInterface&quot;",
       "mmt.RestrictToStandards", "AP",
       "atp.Status", "draft",
       "xml.nsPrefix", "AR",
       "xml.name", "DIAGNOSTIC-REQUEST-FILE-TRANSFER-INTERFACE",
       "xml.namePlural", "DIAGNOSTIC-REQUEST-FILE-TRANSFER-INTERFACES",
       "xml.globalElement", "false",
       "xml.extensionPoint", "false",
       "xml.ordered", "true",
       "xml.text", "false"
       });	
  }

  /**
   * Initializes the annotations for <b>TaggedValuesOfGeneralization_DiagnosticPortInterface</b>.
   */
  protected void createTaggedValuesOfGeneralization_DiagnosticPortInterfaceAnnotations() {
    // The details describe the generalization link from this class to DiagnosticPortInterface,
    // which initializePackageContents adds as a supertype.
    String source = "TaggedValuesOfGeneralization_DiagnosticPortInterface";	
    // Attached to this class and not to the supertype, so reading these details means querying
    // this EClass with the long source key. As in the other methods, every value is a string,
    // including the sequence offset "0" and the direction text.
    addAnnotation
      (diagnosticRequestFileTransferInterfaceEClass, 
       source, 
       new String[] {
       "Direction", "Source -> Destination",
       "mmt.qualifiedName", "DiagnosticDownloadInterface->DiagnosticPortInterface",
       "xml.sequenceOffset", "0"
       });	
  }

} //DiagnosticRequestFileTransferInterfacePackageImpl
