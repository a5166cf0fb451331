/*
 * Builds and registers, under one namespace URI, an Ecore metamodel package with one concrete
 * class. The class has three optional single-valued references: a cross-reference to a diagnostic
 * service instance, a cross-reference to a process design, and a contained instance-reference
 * object. The static init() drives the whole build: it reuses a registered instance or makes a new
 * one, then forces a long list of other packages to load. It then calls createPackageContents,
 * initializePackageContents and freeze in that order, and finally puts the package into the global
 * EPackage registry. createPackageContents makes the class and its references;
 * initializePackageContents names and types them, adds a supertype and annotations, and reads the
 * features back through positional getters, so one static flag and two instance flags keep each
 * step to a single run.
 */
package tornevik.diagnosticrequestfiletransferportmapping.impl;

import autosar40.adaptiveplatform.applicationdesign.ApplicationdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveinternalbehaviorPackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.comspec.ComspecPackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.GrantdesignPackage;
import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.ComgrantPackage;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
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
import autosar40.diagnosticextract.instancerefs.InstancerefsPackage;
import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;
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

import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingFactory;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DiagnosticRequestFileTransferPortMappingPackageImpl extends EPackageImpl implements DiagnosticRequestFileTransferPortMappingPackage {
	/**
	 * The class object for the mapping type; it stays null until createPackageContents runs, so
	 * before that the class getter returns null and the three feature getters and the annotation
	 * methods throw a NullPointerException.
	 */
	private EClass diagnosticRequestFileTransferPortMappingEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private DiagnosticRequestFileTransferPortMappingPackageImpl() {
		// This namespace URI literal appears again in init() for both registry lookups and the
		// final registry put, and in setNsURI and createResource; every occurrence must stay
		// identical or init() would store and look up the package under different keys. The
		// factory's eINSTANCE passed here becomes this package's factory instance, which
		// getDiagnosticRequestFileTransferPortMappingFactory casts back.
		super("http://tornevik.example/schema/r4.0/ap/drftpm", DiagnosticRequestFileTransferPortMappingFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared across instances: once any call to init() has passed its first
	 * check, later calls skip the whole build and only return what the registry holds for the URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package, or returns the
	 * registered package if it has already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DiagnosticRequestFileTransferPortMappingPackage init() {
		// Early return for every call after the first, including a call that re-enters while the
		// dependency list below is still loading; such a call gets whatever the registry currently
		// maps the URI to, and the cast assumes that object is of this package type.
		if (isInited) return (DiagnosticRequestFileTransferPortMappingPackage)EPackage.Registry.INSTANCE.getEPackage("http://tornevik.example/schema/r4.0/ap/drftpm");

		// Obtain or create and register package
		Object registeredDiagnosticRequestFileTransferPortMappingPackage = EPackage.Registry.INSTANCE.get("http://tornevik.example/schema/r4.0/ap/drftpm");
		// The registry may hold under a URI either a package instance or another object such as a
		// lazy descriptor; only an existing instance of this class is reused, and anything else,
		// null included, leads to a fresh instance through the private constructor.
		DiagnosticRequestFileTransferPortMappingPackageImpl theDiagnosticRequestFileTransferPortMappingPackage = registeredDiagnosticRequestFileTransferPortMappingPackage instanceof DiagnosticRequestFileTransferPortMappingPackageImpl ? (DiagnosticRequestFileTransferPortMappingPackageImpl)registeredDiagnosticRequestFileTransferPortMappingPackage : new DiagnosticRequestFileTransferPortMappingPackageImpl();

		// Set before the dependency loading and the build steps, not after, so a recursive call
		// into init() triggered while those packages load returns at the first check instead of
		// starting a second build.
		isInited = true;

		// Initialize simple dependencies
		ServicemappingPackage.eINSTANCE.eClass();
		// Each of these lines only reads a package's eINSTANCE constant and throws away the
		// eClass() result; reading the constant makes the JVM initialize that package type if it
		// has not been already. That loading has to happen first because initializePackageContents
		// fetches four packages from the registry by URI and dereferences them; the
		// ServicemappingPackage loaded on the line above supplies the mapping class's supertype.
		ArobjectPackage.eINSTANCE.eClass();
		IdentifiablePackage.eINSTANCE.eClass();
		ArpackagePackage.eINSTANCE.eClass();
		ElementcollectionPackage.eINSTANCE.eClass();
		CommondiagnosticsPackage.eINSTANCE.eClass();
		DiagnosticmappingPackage.eINSTANCE.eClass();
		CommonservicePackage.eINSTANCE.eClass();
		ProcessdesignPackage.eINSTANCE.eClass();
		// Written with its full package name because its simple name clashes with the imported
		// diagnostic extract DiagnosticmappingPackage; it is the same type that
		// initializePackageContents casts one of its registry lookups to and keeps as
		// theAdaptiveDiagnosticmappingPackage.
		autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage.eINSTANCE.eClass();
		PrimitivetypesPackage.eINSTANCE.eClass();
		// Fully qualified because the imported ServicemappingPackage, the one loaded first and
		// used for the supertype, is a different type with the same simple name.
		autosar40.swcomponent.swcinternalbehavior.servicemapping.ServicemappingPackage.eINSTANCE.eClass();
		FimPackage.eINSTANCE.eClass();
		InstancerefsPackage.eINSTANCE.eClass();
		RptscenarioPackage.eINSTANCE.eClass();
		AbstractstructurePackage.eINSTANCE.eClass();
		BswbehaviorPackage.eINSTANCE.eClass();
		MultilanguagedataPackage.eINSTANCE.eClass();
		BlockelementsPackage.eINSTANCE.eClass();
		AdmindataPackage.eINSTANCE.eClass();
		SinglelanguagedataPackage.eINSTANCE.eClass();
		SpecialdataPackage.eINSTANCE.eClass();
		VarianthandlingPackage.eINSTANCE.eClass();
		AnnotationPackage.eINSTANCE.eClass();
		AbstractblueprintstructurePackage.eINSTANCE.eClass();
		AnyinstancerefPackage.eINSTANCE.eClass();
		AttributevaluevariationpointsPackage.eINSTANCE.eClass();
		ImplementationdatatypesPackage.eINSTANCE.eClass();
		DatadefpropertiesPackage.eINSTANCE.eClass();
		DcmPackage.eINSTANCE.eClass();
		DiagnosticcontributionPackage.eINSTANCE.eClass();
		DiagnosticconditionPackage.eINSTANCE.eClass();
		DiagnosticeventPackage.eINSTANCE.eClass();
		DiagnosticdebouncingalgorithmPackage.eINSTANCE.eClass();
		DiagnosticconditiongroupPackage.eINSTANCE.eClass();
		DiagnosticoperationcyclePackage.eINSTANCE.eClass();
		DiagnostictroublecodePackage.eINSTANCE.eClass();
		ApplicationstructurePackage.eINSTANCE.eClass();
		CompositionPackage.eINSTANCE.eClass();
		ComponentsPackage.eINSTANCE.eClass();
		DataprototypesPackage.eINSTANCE.eClass();
		DiagnosticclearconditionPackage.eINSTANCE.eClass();
		DiagnosticindicatorPackage.eINSTANCE.eClass();
		ServiceneedsPackage.eINSTANCE.eClass();
		SystemPackage.eINSTANCE.eClass();
		EnvironmentalconditionPackage.eINSTANCE.eClass();
		ModedeclarationPackage.eINSTANCE.eClass();
		AccesscountPackage.eINSTANCE.eClass();
		TriggerPackage.eINSTANCE.eClass();
		ModedeclarationgroupPackage.eINSTANCE.eClass();
		RptsupportPackage.eINSTANCE.eClass();
		BswinterfacesPackage.eINSTANCE.eClass();
		InternalbehaviorPackage.eINSTANCE.eClass();
		TriggerdeclarationPackage.eINSTANCE.eClass();
		ImplementationPackage.eINSTANCE.eClass();
		BswoverviewPackage.eINSTANCE.eClass();
		IncludeddatatypesPackage.eINSTANCE.eClass();
		// Fully qualified because VarianthandlingPackage is already imported from the generic
		// structure tree, which is loaded earlier in this list; the two are distinct packages and
		// both get loaded.
		autosar40.swcomponent.swcinternalbehavior.varianthandling.VarianthandlingPackage.eINSTANCE.eClass();
		// One of several InstancerefsPackage types in this list; only the diagnostic extract one
		// is imported, so every other one is spelled out in full.
		autosar40.bswmodule.bswoverview.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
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
		BlueprintmappingPackage.eINSTANCE.eClass();
		EcucparameterdefPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		AuxillaryobjectsPackage.eINSTANCE.eClass();
		BasetypesPackage.eINSTANCE.eClass();
		CalibrationparameterPackage.eINSTANCE.eClass();
		DatadictionaryproxiesPackage.eINSTANCE.eClass();
		GlobalconstraintsPackage.eINSTANCE.eClass();
		ConstantsPackage.eINSTANCE.eClass();
		RecordlayoutPackage.eINSTANCE.eClass();
		MultidimensionaltimePackage.eINSTANCE.eClass();
		UnitsPackage.eINSTANCE.eClass();
		CoretopologyPackage.eINSTANCE.eClass();
		DiagnosticconnectionPackage.eINSTANCE.eClass();
		DiagnosticcommonpropsPackage.eINSTANCE.eClass();
		DiagnostictestresultPackage.eINSTANCE.eClass();
		DiagnosticagingPackage.eINSTANCE.eClass();
		J1939Package.eINSTANCE.eClass();
		DiagnosticextendeddatarecordPackage.eINSTANCE.eClass();
		DiagnosticfreezeframePackage.eINSTANCE.eClass();
		AdaptiveinternalbehaviorPackage.eINSTANCE.eClass();
		AdaptivemoduleimplementationPackage.eINSTANCE.eClass();
		ApplicationdesignPackage.eINSTANCE.eClass();
		SerializationpropertiesPackage.eINSTANCE.eClass();
		PortinterfacePackage.eINSTANCE.eClass();
		// Full name because PortinterfacePackage is imported from the adaptive application design
		// tree, which is loaded on the line just above.
		autosar40.swcomponent.portinterface.PortinterfacePackage.eINSTANCE.eClass();
		TransformerPackage.eINSTANCE.eClass();
		// Two more InstancerefsPackage types, from the composition and components trees, each
		// fully qualified for the same name clash.
		autosar40.swcomponent.composition.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		autosar40.swcomponent.components.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		ApplicationattributesPackage.eINSTANCE.eClass();
		SwcinternalbehaviorPackage.eINSTANCE.eClass();
		CommunicationPackage.eINSTANCE.eClass();
		EcuresourcePackage.eINSTANCE.eClass();
		NvblockcomponentPackage.eINSTANCE.eClass();
		InstantiationdatadefpropsPackage.eINSTANCE.eClass();
		SoftwarecomponentdocumentationPackage.eINSTANCE.eClass();
		ImplicitcommunicationbehaviorPackage.eINSTANCE.eClass();
		DataelementsPackage.eINSTANCE.eClass();
		PerinstancememoryPackage.eINSTANCE.eClass();
		ChaptersPackage.eINSTANCE.eClass();
		FibexcorePackage.eINSTANCE.eClass();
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
		ResourceconsumptionPackage.eINSTANCE.eClass();
		MeasurementcalibrationsupportPackage.eINSTANCE.eClass();
		ServiceprocesstaskPackage.eINSTANCE.eClass();
		EngineeringobjectPackage.eINSTANCE.eClass();
		BuildactionmanifestPackage.eINSTANCE.eClass();
		SwcbswmappingPackage.eINSTANCE.eClass();
		Documentationonm1Package.eINSTANCE.eClass();
		InlinetextelementsPackage.eINSTANCE.eClass();
		CalibrationvaluePackage.eINSTANCE.eClass();
		AxisPackage.eINSTANCE.eClass();
		ServiceinstancesPackage.eINSTANCE.eClass();
		TransportprotocolsPackage.eINSTANCE.eClass();
		DltPackage.eINSTANCE.eClass();
		DoipPackage.eINSTANCE.eClass();
		BusmirrorPackage.eINSTANCE.eClass();
		NetworkmanagementPackage.eINSTANCE.eClass();
		MachinemanifestPackage.eINSTANCE.eClass();
		EthernettopologyPackage.eINSTANCE.eClass();
		TimesyncPackage.eINSTANCE.eClass();
		SomethinginportinterfaceinstancerefPackage.eINSTANCE.eClass();
		CppimplementationdatatypePackage.eINSTANCE.eClass();
		GeneralPackage.eINSTANCE.eClass();
		ComspecPackage.eINSTANCE.eClass();
		autosar40.swcomponent.portinterface.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		// The imported InstancerefPackage, in the singular, is the transformer one; the implicit
		// communication behavior package with the same simple name further down is written in
		// full.
		InstancerefPackage.eINSTANCE.eClass();
		RteeventsPackage.eINSTANCE.eClass();
		ServercallPackage.eINSTANCE.eClass();
		RunnableentityPackage.eINSTANCE.eClass();
		PortapioptionsPackage.eINSTANCE.eClass();
		FilterPackage.eINSTANCE.eClass();
		HwelementcategoryPackage.eINSTANCE.eClass();
		autosar40.swcomponent.implicitcommunicationbehavior.instanceref.InstancerefPackage.eINSTANCE.eClass();
		InstancerefsusagePackage.eINSTANCE.eClass();
		GerneralparametersPackage.eINSTANCE.eClass();
		EcucdescriptionPackage.eINSTANCE.eClass();
		SwcimplementationPackage.eINSTANCE.eClass();
		// Fully qualified because the imported SecurecommunicationPackage is the system-level one
		// loaded earlier in this list.
		autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage.eINSTANCE.eClass();
		ServiceinstancedeploymentPackage.eINSTANCE.eClass();
		TimingPackage.eINSTANCE.eClass();
		ExecutiontimePackage.eINSTANCE.eClass();
		HeapusagePackage.eINSTANCE.eClass();
		MemorysectionusagePackage.eINSTANCE.eClass();
		StackusagePackage.eINSTANCE.eClass();
		ExecutionmanifestPackage.eINSTANCE.eClass();
		autosar40.commonstructure.measurementcalibrationsupport.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		InlineattributeenumsPackage.eINSTANCE.eClass();
		TagwithoptionalvaluePackage.eINSTANCE.eClass();
		ObsoletemodelPackage.eINSTANCE.eClass();
		Ipv6headerfilterlistPackage.eINSTANCE.eClass();
		TcpoptionfiltersetPackage.eINSTANCE.eClass();
		FlexraytopologyPackage.eINSTANCE.eClass();
		CancommunicationPackage.eINSTANCE.eClass();
		LincommunicationPackage.eINSTANCE.eClass();
		SystemdesignPackage.eINSTANCE.eClass();
		GlobaltimePackage.eINSTANCE.eClass();
		SomethinginexecutableinstancerefPackage.eINSTANCE.eClass();
		BswimplementationPackage.eINSTANCE.eClass();
		CryptoPackage.eINSTANCE.eClass();
		ServiceinterfacedeploymentPackage.eINSTANCE.eClass();
		RawdatastreammappingPackage.eINSTANCE.eClass();
		E2ePackage.eINSTANCE.eClass();
		// Yet another InstancerefsPackage, this one from the execution manifest tree, again named
		// in full.
		autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		TtcancommunicationPackage.eINSTANCE.eClass();
		LintopologyPackage.eINSTANCE.eClass();
		ComgrantPackage.eINSTANCE.eClass();
		GrantdesignPackage.eINSTANCE.eClass();
		MethodinexecutablePackage.eINSTANCE.eClass();
		PlatformhealthmanagementPackage.eINSTANCE.eClass();
		// Last of the dependency loads. The steps that follow must come after them and in their
		// given order: createPackageContents makes the features that initializePackageContents
		// reads back by position, and freeze marks the finished metadata as unchangeable before
		// the registry put makes it visible to lookups.
		autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.InstancerefsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDiagnosticRequestFileTransferPortMappingPackage.createPackageContents();

		// Initialize created meta-data
		theDiagnosticRequestFileTransferPortMappingPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDiagnosticRequestFileTransferPortMappingPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://tornevik.example/schema/r4.0/ap/drftpm", theDiagnosticRequestFileTransferPortMappingPackage);
		// Returns the instance just stored in the registry; since isInited is now true, later
		// calls return the registry entry rather than this object, so replacing that entry
		// afterwards changes what init() hands out.
		return theDiagnosticRequestFileTransferPortMappingPackage;
	}


	/**
	 * Returns the class object built by createPackageContents; before that step has run it returns
	 * null.
	 */
	@Override
	public EClass getDiagnosticRequestFileTransferPortMapping() {
		return diagnosticRequestFileTransferPortMappingEClass;
	}

	@Override
	public EReference getDiagnosticRequestFileTransferPortMapping_DiagnosticServiceInstance() {
		// Features are looked up by position in the class's own declared feature list, not by ID,
		// so index 0 is the first reference created in createPackageContents, the one given ID 23;
		// the cast holds because all three features are created as references.
		return (EReference)diagnosticRequestFileTransferPortMappingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiagnosticRequestFileTransferPortMapping_ProcessDesign() {
		// Index 1 is the second createEReference call, ID 24. If those calls were reordered, this
		// getter would hand back another feature, and initializePackageContents would then give
		// the processDesign name and type to the wrong reference.
		return (EReference)diagnosticRequestFileTransferPortMappingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDiagnosticRequestFileTransferPortMapping_SwcServiceDependencyInExecutable() {
		// Index 2 is the third reference, ID 25; asking for it while the list holds fewer than
		// three features throws IndexOutOfBoundsException.
		return (EReference)diagnosticRequestFileTransferPortMappingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public DiagnosticRequestFileTransferPortMappingFactory getDiagnosticRequestFileTransferPortMappingFactory() {
		// The factory instance is the one handed to the superclass constructor, the factory's
		// eINSTANCE, so this cast to the generated factory interface holds as long as no other
		// factory is set on the package.
		return (DiagnosticRequestFileTransferPortMappingFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance, unlike the static isInited, so each package object tracks its own build of the
	 * class and references.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeat calls return here; without the guard a second call would make a new class object
		// with three more references, and the field would then point at the new class while the
		// old one stayed in the package.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		diagnosticRequestFileTransferPortMappingEClass = createEClass(0);
		// The number passed is the feature ID stored on the new reference, not its position; the
		// getters read by position, so the call order 23, 24, 25 yields positions 0, 1 and 2, and
		// the two must be kept in step if a call is added or moved.
		createEReference(diagnosticRequestFileTransferPortMappingEClass, 23);
		createEReference(diagnosticRequestFileTransferPortMappingEClass, 24);
		createEReference(diagnosticRequestFileTransferPortMappingEClass, 25);
	}

	/**
	 * Kept apart from isCreated, so the two build steps are tracked separately; this method relies
	 * on createPackageContents having run first but does not check isCreated itself.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Guards against repeat calls, which would otherwise redo every setter below and add each
		// annotation block a second time to the same elements.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("diagnosticrequestfiletransferportmapping");
		setNsPrefix("");
		// The same URI literal as in the constructor and in the registry calls in init().
		setNsURI("http://tornevik.example/schema/r4.0/ap/drftpm");

		// Obtain other dependent packages
		ServicemappingPackage theServicemappingPackage = (ServicemappingPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/de/servicemapping");
		// Each dependency is fetched from the global registry by namespace URI and then cast. If
		// nothing is registered under a URI the result is null and its first use below throws a
		// NullPointerException, which is why init() loads the dependency packages first; a package
		// of another type under that URI makes the cast throw ClassCastException.
		CommonservicePackage theCommonservicePackage = (CommonservicePackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/de/dcm/ds/cs");
		// The process design package supplies the target type of the processDesign reference.
		ProcessdesignPackage theProcessdesignPackage = (ProcessdesignPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/ad/pd");
		// Fully qualified to avoid the clash with the imported diagnostic extract package of the
		// same simple name; it supplies the target type of the contained instance-reference
		// feature. The service mapping package fetched first supplies the supertype added on the
		// next line.
		autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage theAdaptiveDiagnosticmappingPackage = (autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/dd/dm");

		// Add supertypes to classes
		diagnosticRequestFileTransferPortMappingEClass.getESuperTypes().add(theServicemappingPackage.getDiagnosticSwMapping());

		// Initialize classes, features, and operations; add parameters
		initEClass(diagnosticRequestFileTransferPortMappingEClass, DiagnosticRequestFileTransferPortMapping.class, "DiagnosticRequestFileTransferPortMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Reading the arguments in order: target type DiagnosticServiceInstance, no opposite
		// reference, name diagnosticServiceInstance, no default value, and lower and upper bounds
		// 0 and 1, so the value is optional and single. It is not composite and resolves proxies,
		// so it points at an object held elsewhere that may be loaded lazily from another
		// resource.
		initEReference(getDiagnosticRequestFileTransferPortMapping_DiagnosticServiceInstance(), theCommonservicePackage.getDiagnosticServiceInstance(), null, "diagnosticServiceInstance", null, 0, 1, DiagnosticRequestFileTransferPortMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same shape as the line above, with ProcessDesign as the target and processDesign as the
		// name; its bounds 0 and 1 match the pureMM.minOccurs and pureMM.maxOccurs tags given to
		// it in createTaggedValuesAnnotations.
		initEReference(getDiagnosticRequestFileTransferPortMapping_ProcessDesign(), theProcessdesignPackage.getProcessDesign(), null, "processDesign", null, 0, 1, DiagnosticRequestFileTransferPortMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Differs from the two references above in being composite with proxy resolution off. The
		// instance-reference object is therefore contained by the mapping, so it belongs to one
		// container at a time, and setting it on another mapping removes it from this one.
		initEReference(getDiagnosticRequestFileTransferPortMapping_SwcServiceDependencyInExecutable(), theAdaptiveDiagnosticmappingPackage.getSwcServiceDependencyInExecutableInstanceRef(), null, "swcServiceDependencyInExecutable", null, 0, 1, DiagnosticRequestFileTransferPortMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://tornevik.example/schema/r4.0/ap/drftpm");

		// Create annotations
		// http://www.eclipse.org/emf/2011/Xcore
		createXcoreAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
		// TaggedValues
		createTaggedValuesAnnotations();
		// TaggedValuesOfGeneralization_DiagnosticSwMapping
		createTaggedValuesOfGeneralization_DiagnosticSwMappingAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2011/Xcore</b>.
	 */
	protected void createXcoreAnnotations() {
		// Annotations under this source go on the package itself, not on the class. Their detail
		// pairs map two keys to the annotation sources used by the two tagged-value methods
		// further down.
		String source = "http://www.eclipse.org/emf/2011/Xcore";		
		// addAnnotation reads the details as one flat array of key, value pairs, so the array must
		// keep an even length. Here the second key lacks the underscore that its value keeps, and
		// that value matches the source string used in
		// createTaggedValuesOfGeneralization_DiagnosticSwMappingAnnotations.
		addAnnotation
		  (this, 
		   source, 
		   new String[] {
			 "TaggedValues", "TaggedValues",
			 "TaggedValuesOfGeneralizationDiagnosticSwMapping", "TaggedValuesOfGeneralization_DiagnosticSwMapping"
		   });
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Details under this source are the kind EMF's ExtendedMetaData reads to pick XML names
		// and forms, so they shape how instances of the class are written to and read from XML.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";		
		// Gives the class the XML name DIAGNOSTIC-REQUEST-FILE-TRANSFER-PORT-MAPPING in place of
		// its Ecore name.
		addAnnotation
		  (diagnosticRequestFileTransferPortMappingEClass, 
		   source, 
		   new String[] {
			 "name", "DIAGNOSTIC-REQUEST-FILE-TRANSFER-PORT-MAPPING"
		   });			
		// Each feature is serialized as an XML element, as kind element says, in the given
		// namespace and under a name that differs from its Ecore name; diagnosticServiceInstance
		// is written as SERVICE-INSTANCE-REF, so changing the name here changes which element the
		// feature reads from and writes to.
		addAnnotation
		  (getDiagnosticRequestFileTransferPortMapping_DiagnosticServiceInstance(), 
		   source, 
		   new String[] {
			 "name", "SERVICE-INSTANCE-REF",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });			
		// processDesign is written as PROCESS-REF, in the same namespace as the other two
		// features, which is not this package's own namespace URI.
		addAnnotation
		  (getDiagnosticRequestFileTransferPortMapping_ProcessDesign(), 
		   source, 
		   new String[] {
			 "name", "PROCESS-REF",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });			
		// The contained instance-reference feature is written as
		// SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF, its Ecore name in upper case with hyphens and
		// an IREF suffix.
		addAnnotation
		  (getDiagnosticRequestFileTransferPortMapping_SwcServiceDependencyInExecutable(), 
		   source, 
		   new String[] {
			 "name", "SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });
	}

	/**
	 * Initializes the annotations for <b>TaggedValues</b>.
	 */
	protected void createTaggedValuesAnnotations() {
		// Tagged values are plain string details attached to the class and its features; no method
		// in this class reads them back.
		String source = "TaggedValues";		
		// The xml.tags entry repeats four of the separate entries as one semicolon-separated
		// string, with quotes written as &quot; entities: recommended package, status, standards
		// restriction and qualified name. Changing one of those values means changing it in both
		// places to keep them in agreement.
		addAnnotation
		  (diagnosticRequestFileTransferPortMappingEClass, 
		   source, 
		   new String[] {
			 "atp.recommendedPackage", "DiagnosticMappings",
			 "mmt.qualifiedName", "DiagnosticRequestFileTransferPortMapping",
			 "xml.tags", "atp.recommendedPackage=&quot;DiagnosticMappings&quot;;atp.Status=&quot;draft&quot;;mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;DiagnosticRequestFileTransferPortMapping&quot;",
			 "mmt.RestrictToStandards", "AP",
			 "atp.Status", "draft",
			 "xml.nsPrefix", "AR",
			 "xml.name", "DIAGNOSTIC-REQUEST-FILE-TRANSFER-PORT-MAPPING",
			 "xml.namePlural", "DIAGNOSTIC-REQUEST-FILE-TRANSFER-PORT-MAPPINGS",
			 "xml.globalElement", "false",
			 "xml.extensionPoint", "false",
			 "xml.ordered", "true",
			 "xml.text", "false"
		   });			
		// The qualified name ends in serviceInstance while the Ecore feature is named
		// diagnosticServiceInstance. minOccurs 0 and maxOccurs 1 agree with the bounds given in
		// initEReference, and xml.sequenceOffset is 1 although the feature sits at position 0 of
		// the class.
		addAnnotation
		  (getDiagnosticRequestFileTransferPortMapping_DiagnosticServiceInstance(), 
		   source, 
		   new String[] {
			 "atp.Status", "draft",
			 "mmt.qualifiedName", "DiagnosticRequestFileTransferPortMapping.serviceInstance",
			 "pureMM.minOccurs", "0",
			 "pureMM.maxOccurs", "1",
			 "mmt.RestrictToStandards", "AP",
			 "xml.tags", "atp.Status=&quot;draft&quot;;mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;DiagnosticRequestFileTransferPortMapping.serviceInstance&quot;;pureMM.minOccurs=&quot;0&quot;;pureMM.maxOccurs=&quot;1&quot;",
			 "xml.name", "SERVICE-INSTANCE-REF",
			 "xml.namePlural", "SERVICE-INSTANCE-REFS",
			 "xml.sequenceOffset", "1",
			 "xml.enforceMaxMultiplicity", "true",
			 "xml.enforceMinMultiplicity", "false",
			 "xml.roleElement", "true",
			 "xml.roleWrapperElement", "false",
			 "xml.typeElement", "false",
			 "xml.typeWrapperElement", "false"
		   });			
		// The entries come in a different order from the neighbouring blocks, which leaves lookups
		// by key unchanged. This feature carries the only atp.Splitkey entry, also repeated inside
		// xml.tags, and its xml.sequenceOffset is 0 although it sits at feature position 1.
		addAnnotation
		  (getDiagnosticRequestFileTransferPortMapping_ProcessDesign(), 
		   source, 
		   new String[] {
			 "xml.tags", "atp.Splitkey=&quot;process&quot;;atp.Status=&quot;draft&quot;;mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;DiagnosticRequestFileTransferPortMapping.process&quot;;pureMM.minOccurs=&quot;0&quot;;pureMM.maxOccurs=&quot;1&quot;",
			 "mmt.RestrictToStandards", "AP",
			 "pureMM.minOccurs", "0",
			 "atp.Splitkey", "process",
			 "atp.Status", "draft",
			 "mmt.qualifiedName", "DiagnosticRequestFileTransferPortMapping.process",
			 "pureMM.maxOccurs", "1",
			 "xml.name", "PROCESS-REF",
			 "xml.namePlural", "PROCESS-REFS",
			 "xml.sequenceOffset", "0",
			 "xml.enforceMaxMultiplicity", "true",
			 "xml.enforceMinMultiplicity", "false",
			 "xml.roleElement", "true",
			 "xml.roleWrapperElement", "false",
			 "xml.typeElement", "false",
			 "xml.typeWrapperElement", "false"
		   });			
		// The last of the three feature blocks: its xml.sequenceOffset of 2 matches its position
		// 2, and like the other two it repeats status, standards restriction, qualified name and
		// bounds inside xml.tags.
		addAnnotation
		  (getDiagnosticRequestFileTransferPortMapping_SwcServiceDependencyInExecutable(), 
		   source, 
		   new String[] {
			 "atp.Status", "draft",
			 "mmt.qualifiedName", "DiagnosticRequestFileTransferPortMapping.swcServiceDependencyInExecutable",
			 "pureMM.minOccurs", "0",
			 "pureMM.maxOccurs", "1",
			 "mmt.RestrictToStandards", "AP",
			 "xml.tags", "atp.Status=&quot;draft&quot;;mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;DiagnosticRequestFileTransferPortMapping.swcServiceDependencyInExecutable&quot;;pureMM.minOccurs=&quot;0&quot;;pureMM.maxOccurs=&quot;1&quot;",
			 "xml.name", "SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF",
			 "xml.namePlural", "SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREFS",
			 "xml.sequenceOffset", "2",
			 "xml.enforceMaxMultiplicity", "true",
			 "xml.enforceMinMultiplicity", "false",
			 "xml.roleElement", "true",
			 "xml.roleWrapperElement", "false",
			 "xml.typeElement", "false",
			 "xml.typeWrapperElement", "false"
		   });
	}

	/**
	 * Initializes the annotations for <b>TaggedValuesOfGeneralization_DiagnosticSwMapping</b>.
	 */
	protected void createTaggedValuesOfGeneralization_DiagnosticSwMappingAnnotations() {
		// This source string equals the value mapped in createXcoreAnnotations, which ties these
		// details to the generalization set up in initializePackageContents.
		String source = "TaggedValuesOfGeneralization_DiagnosticSwMapping";		
		// Describes the class's link to its DiagnosticSwMapping supertype, the one taken from the
		// service mapping package, with this class as source and the supertype as destination.
		addAnnotation
		  (diagnosticRequestFileTransferPortMappingEClass, 
		   source, 
		   new String[] {
			 "Direction", "Source -> Destination",
			 "mmt.qualifiedName", "DiagnosticRequestFileTransferPortMapping->DiagnosticSwMapping",
			 "xml.sequenceOffset", "0"
		   });
	}

} //DiagnosticRequestFileTransferPortMappingPackageImpl
