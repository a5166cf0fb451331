/*
 * Builds and registers the EMF metadata for a small model of five classes and three enums: an
 * artifact checksum, a tree of software cluster dependency formulas and compare conditions, and a
 * software package list, linked to classifiers from the autosar40 packages. Callers go through the
 * static init. It loads the dependent packages, runs createPackageContents to allocate classes and
 * features by number, then runs initializePackageContents to attach supertypes, types, bounds,
 * literals and annotations. It then freezes the package and stores it in the global EPackage
 * registry. The typed getters read back what those two steps built, so they only return usable
 * objects once init has finished.
 */
package tornevik.updateconfigurationmanagement.impl;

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
import autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.SomethinginexecutableinstancerefPackage;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.MethodinexecutablePackage;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.SomethinginportinterfaceinstancerefPackage;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.ucm.UcmPackage;
import autosar40.adaptiveplatform.rawdatastreammapping.RawdatastreammappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.subsystemdesign.SubsystemdesignPackage;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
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
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.pncmapping.PncmappingPackage;
import autosar40.system.securecommunication.SecurecommunicationPackage;
import autosar40.system.signalpaths.SignalpathsPackage;
import autosar40.system.swmapping.SwmappingPackage;
import autosar40.system.transformer.TransformerPackage;
import autosar40.system.transformer.instanceref.InstancerefPackage;
import autosar40.system.transportprotocols.TransportprotocolsPackage;

import tornevik.updateconfigurationmanagement.ArtifactChecksum;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum;
import tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum;
import tornevik.updateconfigurationmanagement.SoftwarePackageList;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementFactory;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class UpdateConfigurationManagementPackageImpl extends EPackageImpl implements UpdateConfigurationManagementPackage
{
	/**
	 * Classifier 0, created in createPackageContents; it stays null until that call, so its getter
	 * and the feature getters that index into it need createPackageContents to have run.
	 */
	private EClass artifactChecksumEClass = null;

	/**
	 * Classifier 1; initializePackageContents later makes it a subtype of the formula part class,
	 * which lets a formula sit inside another formula's parts.
	 */
	private EClass softwareClusterDependencyFormulaEClass = null;

	/**
	 * Classifier 2; it is marked abstract in initializePackageContents and is the common supertype
	 * of the formula and the compare condition.
	 */
	private EClass softwareClusterDependencyFormulaPartEClass = null;

	/**
	 * Classifier 3; the leaf kind of formula part, holding a comparison against a software cluster
	 * version.
	 */
	private EClass softwareClusterDependencyCompareConditionEClass = null;

	/**
	 * Classifier 4; unlike the dependency classes it extends ARObject directly rather than the
	 * formula part class.
	 */
	private EClass softwarePackageListEClass = null;

	/**
	 * Enum classifier 5; classifiers here share one numbering, so the enums continue after the
	 * five classes.
	 */
	private EEnum softwareClusterInstallationBehaviorEnumEEnum = null;

	/**
	 * Enum classifier 6; it is the type of the compare condition's compareType attribute.
	 */
	private EEnum softwareClusterDependencyOperatorEnumEEnum = null;

	/**
	 * Enum classifier 7; it is the type of the formula's operator attribute.
	 */
	private EEnum softwareClusterDependencyLogicalOperatorEnumEEnum = null;

	/**
	 * The constructor is private, so the only instance comes from init, which either reuses a
	 * registered instance or calls this.
	 */
	private UpdateConfigurationManagementPackageImpl()
	{
		// Hands the namespace URI and the factory singleton to EPackageImpl;
		// getUpdateConfigurationManagementFactory later casts that same factory back.
		super("http://tornevik.huawei.com/schema/r4.0/ap/ucm", UpdateConfigurationManagementFactory.eINSTANCE);
	}

	/**
	 * This static flag is shared by every call to init and is never cleared, so the whole build
	 * sequence runs at most once per loaded class.
	 */
	private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and
   * for any others upon which it depends.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
	public static UpdateConfigurationManagementPackage init()
	{
		// On any later call the result comes from a registry lookup by namespace URI, not from a
		// field, so callers get whatever the registry holds under that key.
		if (isInited) return (UpdateConfigurationManagementPackage)EPackage.Registry.INSTANCE.getEPackage("http://tornevik.huawei.com/schema/r4.0/ap/ucm");
		
		// Obtain or create and register package
		UpdateConfigurationManagementPackageImpl theUpdateConfigurationManagementPackage = (UpdateConfigurationManagementPackageImpl)(EPackage.Registry.INSTANCE.get("http://tornevik.huawei.com/schema/r4.0/ap/ucm") instanceof 
		    UpdateConfigurationManagementPackageImpl ? EPackage.Registry.INSTANCE.get("http://tornevik.huawei.com/schema/r4.0/ap/ucm") : new UpdateConfigurationManagementPackageImpl());
		
		// The flag is set before the dependent packages are touched, so a call to init made while
		// they load returns at once instead of starting the build a second time.
		isInited = true;
		
		// Initialize simple dependencies
		IdentifiablePackage.eINSTANCE.eClass();
		// Each eINSTANCE.eClass() call forces that package class to load and build itself.
		// initializePackageContents then looks up four of these packages (Identifiable, Ecore,
		// ARObject and the uploadable software package one) in the registry to get supertypes and
		// feature types.
		ArobjectPackage.eINSTANCE.eClass();
		// Ecore supplies the EString, EBooleanObject and ELongObject data types used for this
		// package's attributes.
		EcorePackage.eINSTANCE.eClass();
		// This package defines SoftwareCluster and SoftwarePackage, the targets of the two cross
		// references set up in initializePackageContents.
		UploadablesoftwarepackagePackage.eINSTANCE.eClass();
		MultilanguagedataPackage.eINSTANCE.eClass();
		PrimitivetypesPackage.eINSTANCE.eClass();
		BlockelementsPackage.eINSTANCE.eClass();
		AdmindataPackage.eINSTANCE.eClass();
		SinglelanguagedataPackage.eINSTANCE.eClass();
		SpecialdataPackage.eINSTANCE.eClass();
		VarianthandlingPackage.eINSTANCE.eClass();
		AnnotationPackage.eINSTANCE.eClass();
		CommondiagnosticsPackage.eINSTANCE.eClass();
		ArpackagePackage.eINSTANCE.eClass();
		ElementcollectionPackage.eINSTANCE.eClass();
		FibexcorePackage.eINSTANCE.eClass();
		GeneralPackage.eINSTANCE.eClass();
		ExecutionmanifestPackage.eINSTANCE.eClass();
		SubsystemdesignPackage.eINSTANCE.eClass();
		DiagnosticcontributionPackage.eINSTANCE.eClass();
		Documentationonm1Package.eINSTANCE.eClass();
		AdaptivemoduleimplementationPackage.eINSTANCE.eClass();
		SecurecommunicationPackage.eINSTANCE.eClass();
		InstancerefsPackage.eINSTANCE.eClass();
		UcmPackage.eINSTANCE.eClass();
		AbstractstructurePackage.eINSTANCE.eClass();
		ComponentsPackage.eINSTANCE.eClass();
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
		ImplementationdatatypesPackage.eINSTANCE.eClass();
		DatadefpropertiesPackage.eINSTANCE.eClass();
		DcmPackage.eINSTANCE.eClass();
		AbstractblueprintstructurePackage.eINSTANCE.eClass();
		AnyinstancerefPackage.eINSTANCE.eClass();
		SystemPackage.eINSTANCE.eClass();
		SomethinginportinterfaceinstancerefPackage.eINSTANCE.eClass();
		CppimplementationdatatypePackage.eINSTANCE.eClass();
		PortinterfacePackage.eINSTANCE.eClass();
		DataprototypesPackage.eINSTANCE.eClass();
		ProcessdesignPackage.eINSTANCE.eClass();
		ApplicationstructurePackage.eINSTANCE.eClass();
		ModedeclarationPackage.eINSTANCE.eClass();
		ResourceconsumptionPackage.eINSTANCE.eClass();
		TagwithoptionalvaluePackage.eINSTANCE.eClass();
		MachinemanifestPackage.eINSTANCE.eClass();
		SystemdesignPackage.eINSTANCE.eClass();
		CoretopologyPackage.eINSTANCE.eClass();
		DiagnosticconnectionPackage.eINSTANCE.eClass();
		CommonservicePackage.eINSTANCE.eClass();
		DiagnosticcommonpropsPackage.eINSTANCE.eClass();
		ChaptersPackage.eINSTANCE.eClass();
		EthernettopologyPackage.eINSTANCE.eClass();
		TimesyncPackage.eINSTANCE.eClass();
		PncmappingPackage.eINSTANCE.eClass();
		ConstantsPackage.eINSTANCE.eClass();
		CorecommunicationPackage.eINSTANCE.eClass();
		// Written fully qualified because the imported SecurecommunicationPackage is the one under
		// autosar40.system; both share a simple name.
		autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage.eINSTANCE.eClass();
		SomethinginexecutableinstancerefPackage.eINSTANCE.eClass();
		CompositionPackage.eINSTANCE.eClass();
		// Several packages named InstancerefsPackage exist. Only the executionmanifest one is
		// imported, so each other one is spelled out with its package path.
		autosar40.swcomponent.components.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		ApplicationattributesPackage.eINSTANCE.eClass();
		SwcinternalbehaviorPackage.eINSTANCE.eClass();
		ImplementationPackage.eINSTANCE.eClass();
		CommunicationPackage.eINSTANCE.eClass();
		EcuresourcePackage.eINSTANCE.eClass();
		NvblockcomponentPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InstantiationdatadefpropsPackage.eINSTANCE.eClass();
		SoftwarecomponentdocumentationPackage.eINSTANCE.eClass();
		ImplicitcommunicationbehaviorPackage.eINSTANCE.eClass();
		UnitsPackage.eINSTANCE.eClass();
		EngineeringobjectPackage.eINSTANCE.eClass();
		InlinetextelementsPackage.eINSTANCE.eClass();
		// Fully qualified to tell it apart from the imported generic-structure
		// VarianthandlingPackage.
		autosar40.swcomponent.swcinternalbehavior.varianthandling.VarianthandlingPackage.eINSTANCE.eClass();
		EcucparameterdefPackage.eINSTANCE.eClass();
		AuxillaryobjectsPackage.eINSTANCE.eClass();
		BasetypesPackage.eINSTANCE.eClass();
		CalibrationparameterPackage.eINSTANCE.eClass();
		DatadictionaryproxiesPackage.eINSTANCE.eClass();
		GlobalconstraintsPackage.eINSTANCE.eClass();
		RecordlayoutPackage.eINSTANCE.eClass();
		MultidimensionaltimePackage.eINSTANCE.eClass();
		BswinterfacesPackage.eINSTANCE.eClass();
		EnvironmentalconditionPackage.eINSTANCE.eClass();
		BlueprintmappingPackage.eINSTANCE.eClass();
		autosar40.system.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		CalibrationparametervaluesPackage.eINSTANCE.eClass();
		FlatmapPackage.eINSTANCE.eClass();
		CantopologyPackage.eINSTANCE.eClass();
		SwmappingPackage.eINSTANCE.eClass();
		DatamappingPackage.eINSTANCE.eClass();
		EcuresourcemappingPackage.eINSTANCE.eClass();
		SignalpathsPackage.eINSTANCE.eClass();
		InstancerefPackage.eINSTANCE.eClass();
		// Fully qualified to tell it apart from the imported swcomponent PortinterfacePackage.
		autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage.eINSTANCE.eClass();
		ServiceneedsPackage.eINSTANCE.eClass();
		autosar40.swcomponent.portinterface.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		DataelementsPackage.eINSTANCE.eClass();
		TriggerdeclarationPackage.eINSTANCE.eClass();
		TransformerPackage.eINSTANCE.eClass();
		AdaptiveinternalbehaviorPackage.eINSTANCE.eClass();
		ApplicationdesignPackage.eINSTANCE.eClass();
		SerializationpropertiesPackage.eINSTANCE.eClass();
		AccesscountPackage.eINSTANCE.eClass();
		ExecutiontimePackage.eINSTANCE.eClass();
		HeapusagePackage.eINSTANCE.eClass();
		MemorysectionusagePackage.eINSTANCE.eClass();
		StackusagePackage.eINSTANCE.eClass();
		NetworkmanagementPackage.eINSTANCE.eClass();
		ServiceinstancedeploymentPackage.eINSTANCE.eClass();
		ServiceinstancesPackage.eINSTANCE.eClass();
		TransportprotocolsPackage.eINSTANCE.eClass();
		DltPackage.eINSTANCE.eClass();
		DoipPackage.eINSTANCE.eClass();
		BusmirrorPackage.eINSTANCE.eClass();
		DiagnosticdebouncingalgorithmPackage.eINSTANCE.eClass();
		DiagnostictroublecodePackage.eINSTANCE.eClass();
		GerneralparametersPackage.eINSTANCE.eClass();
		ObsoletemodelPackage.eINSTANCE.eClass();
		GlobaltimePackage.eINSTANCE.eClass();
		CalibrationvaluePackage.eINSTANCE.eClass();
		TimingPackage.eINSTANCE.eClass();
		FilterPackage.eINSTANCE.eClass();
		CryptoPackage.eINSTANCE.eClass();
		ServiceinterfacedeploymentPackage.eINSTANCE.eClass();
		RawdatastreammappingPackage.eINSTANCE.eClass();
		ComgrantPackage.eINSTANCE.eClass();
		autosar40.swcomponent.composition.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		ModedeclarationgroupPackage.eINSTANCE.eClass();
		ServercallPackage.eINSTANCE.eClass();
		RteeventsPackage.eINSTANCE.eClass();
		InternalbehaviorPackage.eINSTANCE.eClass();
		RunnableentityPackage.eINSTANCE.eClass();
		TriggerPackage.eINSTANCE.eClass();
		IncludeddatatypesPackage.eINSTANCE.eClass();
		PerinstancememoryPackage.eINSTANCE.eClass();
		PortapioptionsPackage.eINSTANCE.eClass();
		ServicemappingPackage.eINSTANCE.eClass();
		BuildactionmanifestPackage.eINSTANCE.eClass();
		MeasurementcalibrationsupportPackage.eINSTANCE.eClass();
		SwcbswmappingPackage.eINSTANCE.eClass();
		ComspecPackage.eINSTANCE.eClass();
		HwelementcategoryPackage.eINSTANCE.eClass();
		autosar40.swcomponent.implicitcommunicationbehavior.instanceref.InstancerefPackage.eINSTANCE.eClass();
		InlineattributeenumsPackage.eINSTANCE.eClass();
		AxisPackage.eINSTANCE.eClass();
		ServiceprocesstaskPackage.eINSTANCE.eClass();
		BswoverviewPackage.eINSTANCE.eClass();
		autosar40.bswmodule.bswoverview.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		autosar40.diagnosticextract.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		EcucdescriptionPackage.eINSTANCE.eClass();
		SwcimplementationPackage.eINSTANCE.eClass();
		DiagnosticindicatorPackage.eINSTANCE.eClass();
		InstancerefsusagePackage.eINSTANCE.eClass();
		BswbehaviorPackage.eINSTANCE.eClass();
		E2ePackage.eINSTANCE.eClass();
		Ipv6headerfilterlistPackage.eINSTANCE.eClass();
		TcpoptionfiltersetPackage.eINSTANCE.eClass();
		FlexraytopologyPackage.eINSTANCE.eClass();
		CancommunicationPackage.eINSTANCE.eClass();
		LincommunicationPackage.eINSTANCE.eClass();
		J1939Package.eINSTANCE.eClass();
		DiagnosticagingPackage.eINSTANCE.eClass();
		DiagnosticextendeddatarecordPackage.eINSTANCE.eClass();
		DiagnosticfreezeframePackage.eINSTANCE.eClass();
		GrantdesignPackage.eINSTANCE.eClass();
		MethodinexecutablePackage.eINSTANCE.eClass();
		RptscenarioPackage.eINSTANCE.eClass();
		RptsupportPackage.eINSTANCE.eClass();
		autosar40.commonstructure.measurementcalibrationsupport.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		// Fully qualified because the imported ServicemappingPackage is the swcomponent one.
		autosar40.diagnosticextract.servicemapping.ServicemappingPackage.eINSTANCE.eClass();
		BswimplementationPackage.eINSTANCE.eClass();
		TtcancommunicationPackage.eINSTANCE.eClass();
		LintopologyPackage.eINSTANCE.eClass();
		DiagnosticmappingPackage.eINSTANCE.eClass();
		DiagnosticeventPackage.eINSTANCE.eClass();
		DiagnosticoperationcyclePackage.eINSTANCE.eClass();
		PlatformhealthmanagementPackage.eINSTANCE.eClass();
		FimPackage.eINSTANCE.eClass();
		// Fully qualified because the imported DiagnosticmappingPackage is the dem one.
		autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage.eINSTANCE.eClass();
		DiagnosticconditionPackage.eINSTANCE.eClass();
		DiagnosticconditiongroupPackage.eINSTANCE.eClass();
		DiagnostictestresultPackage.eINSTANCE.eClass();
		autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.InstancerefsPackage.eINSTANCE.eClass();
		// After this last dependency is loaded, the package's own contents are built.
		// createPackageContents must come before initializePackageContents because the latter
		// reads features back by list position.
		DiagnosticclearconditionPackage.eINSTANCE.eClass();
		
		// Create package meta-data objects
		theUpdateConfigurationManagementPackage.createPackageContents();
		
		// Initialize created meta-data
		theUpdateConfigurationManagementPackage.initializePackageContents();
		
		// Mark meta-data to indicate it can't be changed
		theUpdateConfigurationManagementPackage.freeze();
		
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://tornevik.huawei.com/schema/r4.0/ap/ucm", theUpdateConfigurationManagementPackage);
		// The same instance that was just put in the registry is returned, so a first call and
		// later calls hand out one object.
		return theUpdateConfigurationManagementPackage;
	}
	
	/**
	 * Returns the field set in createPackageContents; before that call this is null.
	 */
	public EClass getArtifactChecksum()
	{
		return artifactChecksumEClass;
	}
	
	/**
	 * Index 0 in the class's own feature list, which holds only features declared here and not
	 * inherited ones. It is checksumValue because it was the first createEAttribute call for this
	 * class, even though its feature id is 20.
	 */
	public EAttribute getArtifactChecksum_ChecksumValue()
	{
		return (EAttribute)artifactChecksumEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * Index 1 is uri, the second feature created for this class; reordering the create calls would
	 * make these getters return the wrong feature.
	 */
	public EAttribute getArtifactChecksum_Uri()
	{
		return (EAttribute)artifactChecksumEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * Returns the formula classifier built as classifier 1.
	 */
	public EClass getSoftwareClusterDependencyFormula()
	{
		return softwareClusterDependencyFormulaEClass;
	}
	
	/**
	 * Index 0 is the operator attribute, created first for this class with feature id 5.
	 */
	public EAttribute getSoftwareClusterDependencyFormula_Operator()
	{
		return (EAttribute)softwareClusterDependencyFormulaEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * Index 1 is the parts containment reference, created second with feature id 6; the cast to
	 * EReference holds only while that order stays.
	 */
	public EReference getSoftwareClusterDependencyFormula_Parts()
	{
		return (EReference)softwareClusterDependencyFormulaEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * Returns the abstract formula part classifier.
	 */
	public EClass getSoftwareClusterDependencyFormulaPart()
	{
		return softwareClusterDependencyFormulaPartEClass;
	}
	
	/**
	 * The part class declares one feature, the back reference to its containing formula, so it is
	 * the only entry in its own list.
	 */
	public EReference getSoftwareClusterDependencyFormulaPart_SoftwareClusterDependencyFormula()
	{
		return (EReference)softwareClusterDependencyFormulaPartEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * Returns the compare condition classifier built as classifier 3.
	 */
	public EClass getSoftwareClusterDependencyCompareCondition()
	{
		return softwareClusterDependencyCompareConditionEClass;
	}
	
	/**
	 * Index 0 of four own features. The create order compareType, considerBuildNumber,
	 * softwareCluster, version fixes positions 0 to 3 that these four getters use.
	 */
	public EAttribute getSoftwareClusterDependencyCompareCondition_CompareType()
	{
		return (EAttribute)softwareClusterDependencyCompareConditionEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * Index 1, the considerBuildNumber attribute.
	 */
	public EAttribute getSoftwareClusterDependencyCompareCondition_ConsiderBuildNumber()
	{
		return (EAttribute)softwareClusterDependencyCompareConditionEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * Index 2 is a reference, so the cast is to EReference. It sits between attributes because
	 * createPackageContents creates it third.
	 */
	public EReference getSoftwareClusterDependencyCompareCondition_SoftwareCluster()
	{
		return (EReference)softwareClusterDependencyCompareConditionEClass.getEStructuralFeatures().get(2);
	}
	
	/**
	 * Index 3, the version attribute, created last for this class with feature id 8.
	 */
	public EAttribute getSoftwareClusterDependencyCompareCondition_Version()
	{
		return (EAttribute)softwareClusterDependencyCompareConditionEClass.getEStructuralFeatures().get(3);
	}
	
	/**
	 * Returns the software package list classifier built as classifier 4.
	 */
	public EClass getSoftwarePackageList()
	{
		return softwarePackageListEClass;
	}
	
	/**
	 * Index 0 is the softwarePackage reference, created first for this class.
	 */
	public EReference getSoftwarePackageList_SoftwarePackage()
	{
		return (EReference)softwarePackageListEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	 * Index 1 is the compressed size attribute.
	 */
	public EAttribute getSoftwarePackageList_CompressedSoftwarePackageSize()
	{
		return (EAttribute)softwarePackageListEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * Returns the enum classifier created with id 5.
	 */
	public EEnum getSoftwareClusterInstallationBehaviorEnum()
	{
		return softwareClusterInstallationBehaviorEnumEEnum;
	}
	
	/**
	 * Returns the enum classifier created with id 6.
	 */
	public EEnum getSoftwareClusterDependencyOperatorEnum()
	{
		return softwareClusterDependencyOperatorEnumEEnum;
	}
	
	/**
	 * Returns the enum classifier created with id 7.
	 */
	public EEnum getSoftwareClusterDependencyLogicalOperatorEnum()
	{
		return softwareClusterDependencyLogicalOperatorEnumEEnum;
	}
	
	/**
	 * The factory passed to the constructor is stored by EPackageImpl; the cast succeeds because
	 * that argument was this package's own factory singleton.
	 */
	public UpdateConfigurationManagementFactory getUpdateConfigurationManagementFactory()
	{
		return (UpdateConfigurationManagementFactory)getEFactoryInstance();
	}
	
	/**
	 * Instance flag for createPackageContents, separate from the static flag guarding init.
	 */
	private boolean isCreated = false;
	
	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents()
	{
		// A second call leaves the already created objects and field values in place.
		if (isCreated) return;
		isCreated = true;
		
		// Create classes and their features; feature ids continue after the inherited features
		artifactChecksumEClass = createEClass(0);
		// Feature ids continue after the inherited features, and ArtifactChecksum will extend
		// Identifiable, so its two own features take ids 20 and 21. Supertypes are only attached
		// in initializePackageContents, so these numbers must match that later layout by hand.
		createEAttribute(artifactChecksumEClass, 20);
		createEAttribute(artifactChecksumEClass, 21);

		// Formula will extend the formula part class, and the part's own reference has id 4.
		// Following the same rule, the formula's operator and parts get ids 5 and 6.
		softwareClusterDependencyFormulaEClass = createEClass(1);
		createEAttribute(softwareClusterDependencyFormulaEClass, 5);
		createEReference(softwareClusterDependencyFormulaEClass, 6);

		// The part class will extend ARObject. Its single reference takes id 4, which the formula
		// and the compare condition both count past.
		softwareClusterDependencyFormulaPartEClass = createEClass(2);
		createEReference(softwareClusterDependencyFormulaPartEClass, 4);

		// Like the formula, the compare condition extends the part class, so its ids also start at
		// 5 and run to 8. Two sibling classes can reuse ids because feature ids are per class
		// hierarchy.
		softwareClusterDependencyCompareConditionEClass = createEClass(3);
		createEAttribute(softwareClusterDependencyCompareConditionEClass, 5);
		createEAttribute(softwareClusterDependencyCompareConditionEClass, 6);
		createEReference(softwareClusterDependencyCompareConditionEClass, 7);
		createEAttribute(softwareClusterDependencyCompareConditionEClass, 8);

		// This class extends ARObject directly, so its ids start at 4 like the part class.
		softwarePackageListEClass = createEClass(4);
		createEReference(softwarePackageListEClass, 4);
		createEAttribute(softwarePackageListEClass, 5);

		// Create enums
		softwareClusterInstallationBehaviorEnumEEnum = createEEnum(5);
		// Enum ids continue the classifier numbering from the five classes (0 to 4), giving 5, 6
		// and 7.
		softwareClusterDependencyOperatorEnumEEnum = createEEnum(6);
		softwareClusterDependencyLogicalOperatorEnumEEnum = createEEnum(7);
	}
	
	/**
	 * Instance flag for initializePackageContents; the method relies on createPackageContents
	 * having filled the classifier fields first.
	 */
	private boolean isInitialized = false;
	
	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents()
	{
		// Returning early on repeat calls prevents supertypes and literals from being added twice
		// to the same lists.
		if (isInitialized) return;
		isInitialized = true;
		
		// Initialize package
		setName("updateconfigurationmanagement");
		// The namespace prefix is left empty; XML prefixes for the classes come from the
		// annotations added below.
		setNsPrefix("");
		// Uses the same namespace URI that init and the constructor use as the registry key.
		setNsURI("http://tornevik.huawei.com/schema/r4.0/ap/ucm");
		
		// Obtain other dependent packages
		IdentifiablePackage theIdentifiablePackage = (IdentifiablePackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/i");
		// The registry lookup is cast straight to IdentifiablePackage; it depends on init having
		// loaded that package so the key is present.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		ArobjectPackage theArobjectPackage = (ArobjectPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/ao");
		// This package supplies the SoftwareCluster and SoftwarePackage classes targeted by two
		// references below.
		UploadablesoftwarepackagePackage theUploadablesoftwarepackagePackage = (UploadablesoftwarepackagePackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/usp");
		
		// Add supertypes to classes
		artifactChecksumEClass.getESuperTypes().add(theIdentifiablePackage.getIdentifiable());
		// Making the formula a subtype of the part class lets a formula's parts contain further
		// formulas. For example, an AND formula can hold a compare condition and a nested OR
		// formula, which forms a tree.
		softwareClusterDependencyFormulaEClass.getESuperTypes().add(this.getSoftwareClusterDependencyFormulaPart());
		// The part class inherits from ARObject, and that supertype is what the feature id 4 in
		// createPackageContents counts past.
		softwareClusterDependencyFormulaPartEClass.getESuperTypes().add(theArobjectPackage.getARObject());
		// The compare condition is the other subtype of the part class, so it can also be placed
		// in a formula's parts.
		softwareClusterDependencyCompareConditionEClass.getESuperTypes().add(this.getSoftwareClusterDependencyFormulaPart());
		softwarePackageListEClass.getESuperTypes().add(theArobjectPackage.getARObject());
		
		// Initialize classes and features; add operations and parameters
		initEClass(artifactChecksumEClass, ArtifactChecksum.class, "ArtifactChecksum", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and 1 make checksumValue single valued and optional. Because it is unsettable,
		// eIsSet can tell an explicit null apart from never being set.
		initEAttribute(getArtifactChecksum_ChecksumValue(), theEcorePackage.getEString(), "checksumValue", null, 0, 1, ArtifactChecksum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// uri has the same shape as checksumValue: an optional, unsettable string.
		initEAttribute(getArtifactChecksum_Uri(), theEcorePackage.getEString(), "uri", null, 0, 1, ArtifactChecksum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(softwareClusterDependencyFormulaEClass, SoftwareClusterDependencyFormula.class, "SoftwareClusterDependencyFormula", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The formula's operator is typed by the logical operator enum, whose literals added below
		// are LOGICAL_AND and LOGICAL_OR.
		initEAttribute(getSoftwareClusterDependencyFormula_Operator(), this.getSoftwareClusterDependencyLogicalOperatorEnum(), "operator", null, 0, 1, SoftwareClusterDependencyFormula.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The upper bound -1 means many. parts is composite, so a part has at most one containing
		// formula, and adding it to a second formula moves it out of the first. It is not
		// transient, so the default XMI persistence stores it together with its children.
		initEReference(getSoftwareClusterDependencyFormula_Parts(), this.getSoftwareClusterDependencyFormulaPart(), this.getSoftwareClusterDependencyFormulaPart_SoftwareClusterDependencyFormula(), "parts", null, 0, -1, SoftwareClusterDependencyFormula.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// The part class is marked abstract, so the factory cannot create it directly. Parts in a
		// formula are instances of a concrete subtype such as the formula or the compare
		// condition.
		initEClass(softwareClusterDependencyFormulaPartEClass, SoftwareClusterDependencyFormulaPart.class, "SoftwareClusterDependencyFormulaPart", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This reference is the opposite of parts, so EMF updates it when a part is added to or
		// removed from a formula. It is transient and is therefore not written out; after loading,
		// it is rebuilt from the containment.
		initEReference(getSoftwareClusterDependencyFormulaPart_SoftwareClusterDependencyFormula(), this.getSoftwareClusterDependencyFormula(), this.getSoftwareClusterDependencyFormula_Parts(), "softwareClusterDependencyFormula", null, 0, 1, SoftwareClusterDependencyFormulaPart.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(softwareClusterDependencyCompareConditionEClass, SoftwareClusterDependencyCompareCondition.class, "SoftwareClusterDependencyCompareCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// compareType draws its value from the five comparison literals of the operator enum added
		// below.
		initEAttribute(getSoftwareClusterDependencyCompareCondition_CompareType(), this.getSoftwareClusterDependencyOperatorEnum(), "compareType", null, 0, 1, SoftwareClusterDependencyCompareCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The type is EBooleanObject rather than a primitive boolean, so the value can be null as
		// well as true or false.
		initEAttribute(getSoftwareClusterDependencyCompareCondition_ConsiderBuildNumber(), theEcorePackage.getEBooleanObject(), "considerBuildNumber", null, 0, 1, SoftwareClusterDependencyCompareCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-containment reference to a SoftwareCluster with no opposite; resolving proxies
		// lets it point at a cluster in another resource, loaded when accessed.
		initEReference(getSoftwareClusterDependencyCompareCondition_SoftwareCluster(), theUploadablesoftwarepackagePackage.getSoftwareCluster(), null, "softwareCluster", null, 0, 1, SoftwareClusterDependencyCompareCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the other attributes here, version is not unsettable. For it, eIsSet only reports
		// whether the value differs from its default, which is null.
		initEAttribute(getSoftwareClusterDependencyCompareCondition_Version(), theEcorePackage.getEString(), "version", null, 0, 1, SoftwareClusterDependencyCompareCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(softwarePackageListEClass, SoftwarePackageList.class, "SoftwarePackageList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A plain cross reference to a SoftwarePackage, with proxy resolution, so deleting the
		// list does not delete the package.
		initEReference(getSoftwarePackageList_SoftwarePackage(), theUploadablesoftwarepackagePackage.getSoftwarePackage(), null, "softwarePackage", null, 0, 1, SoftwarePackageList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ELongObject lets the size be absent (null) as well as hold a 64-bit value.
		initEAttribute(getSoftwarePackageList_CompressedSoftwarePackageSize(), theEcorePackage.getELongObject(), "compressedSoftwarePackageSize", null, 0, 1, SoftwarePackageList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Initialize enums and add enum literals
		initEEnum(softwareClusterInstallationBehaviorEnumEEnum, SoftwareClusterInstallationBehaviorEnum.class, "SoftwareClusterInstallationBehaviorEnum");
		// Literals are added in this order, which fixes their order in the enum's literal list.
		addEEnumLiteral(softwareClusterInstallationBehaviorEnumEEnum, SoftwareClusterInstallationBehaviorEnum.CAN_BE_REMOVED);
		addEEnumLiteral(softwareClusterInstallationBehaviorEnumEEnum, SoftwareClusterInstallationBehaviorEnum.CANNOT_BE_REMOVED);
		
		initEEnum(softwareClusterDependencyOperatorEnumEEnum, SoftwareClusterDependencyOperatorEnum.class, "SoftwareClusterDependencyOperatorEnum");
		// Five comparison operators in total: greater than, equal, less than, greater or equal,
		// less or equal.
		addEEnumLiteral(softwareClusterDependencyOperatorEnumEEnum, SoftwareClusterDependencyOperatorEnum.IS_GREATER_THAN);
		addEEnumLiteral(softwareClusterDependencyOperatorEnumEEnum, SoftwareClusterDependencyOperatorEnum.IS_EQUAL);
		addEEnumLiteral(softwareClusterDependencyOperatorEnumEEnum, SoftwareClusterDependencyOperatorEnum.IS_LESS_THAN);
		addEEnumLiteral(softwareClusterDependencyOperatorEnumEEnum, SoftwareClusterDependencyOperatorEnum.IS_GREATER_THAN_OR_EQUAL);
		addEEnumLiteral(softwareClusterDependencyOperatorEnumEEnum, SoftwareClusterDependencyOperatorEnum.IS_LESS_THAN_OR_EQUAL);
		
		initEEnum(softwareClusterDependencyLogicalOperatorEnumEEnum, SoftwareClusterDependencyLogicalOperatorEnum.class, "SoftwareClusterDependencyLogicalOperatorEnum");
		// The logical operator enum has two literals, used by the formula's operator attribute.
		addEEnumLiteral(softwareClusterDependencyLogicalOperatorEnumEEnum, SoftwareClusterDependencyLogicalOperatorEnum.LOGICAL_AND);
		addEEnumLiteral(softwareClusterDependencyLogicalOperatorEnumEEnum, SoftwareClusterDependencyLogicalOperatorEnum.LOGICAL_OR);
		
		// Create resource
		createResource("http://tornevik.huawei.com/schema/r4.0/ap/ucm");
		
		// Create annotations
		// http://www.eclipse.org/emf/2011/Xcore
		createXcoreAnnotations();
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
		// TaggedValues
		createTaggedValuesAnnotations();
		// TaggedValuesOfGeneralization_Identifiable
		createTaggedValuesOfGeneralization_IdentifiableAnnotations();
	}
	
	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2011/Xcore</b>.
	 */
	protected void createXcoreAnnotations() {
		// This annotation sits on the package itself and maps short keys to the annotation sources
		// used by the other annotation methods.
		String source = "http://www.eclipse.org/emf/2011/Xcore";
		addAnnotation
		  (this, 
		   source, 
		   new String[] {
			 "GenModel", "http://www.eclipse.org/emf/2002/GenModel",
			 "ExtendedMetaData", "http:///org/eclipse/emf/ecore/util/ExtendedMetaData",
			 "TaggedValues", "TaggedValues",
			 "TaggedValuesOfGeneralization_ARElement", "TaggedValuesOfGeneralization_ARElement",
			 "TaggedValuesOfGeneralization_Identifiable", "TaggedValuesOfGeneralization_Identifiable"
		   });	
	}
	
	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// ExtendedMetaData annotations control how the XML serializer names and nests the classes
		// and features.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";	
		// The kind elementOnly means the class's content is serialized as child elements only,
		// with no mixed text.
		addAnnotation
		  (artifactChecksumEClass, 
		   source, 
		   new String[] {
			 "name", "ARTIFACT-CHECKSUM",
			 "kind", "elementOnly"
		   });	
		// Each feature annotation gives the XML element name, its namespace and the kind element,
		// so checksumValue is written as a CHECKSUM-VALUE child element.
		addAnnotation
		  (getArtifactChecksum_ChecksumValue(), 
		   source, 
		   new String[] {
			 "name", "CHECKSUM-VALUE",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });		
		// The uri attribute maps to a URI child element.
		addAnnotation
		  (getArtifactChecksum_Uri(), 
		   source, 
		   new String[] {
			 "name", "URI",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });		
		// The formula class maps to the element name SOFTWARE-CLUSTER-DEPENDENCY-FORMULA.
		addAnnotation
		  (softwareClusterDependencyFormulaEClass, 
		   source, 
		   new String[] {
			 "name", "SOFTWARE-CLUSTER-DEPENDENCY-FORMULA",
			 "kind", "elementOnly"
		   });	
		// The operator attribute is written as an OPERATOR element that holds the enum literal.
		addAnnotation
		  (getSoftwareClusterDependencyFormula_Operator(), 
		   source, 
		   new String[] {
			 "name", "OPERATOR",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });		
		// The parts containment maps to PARTS, under which the contained formula parts are nested.
		addAnnotation
		  (getSoftwareClusterDependencyFormula_Parts(), 
		   source, 
		   new String[] {
			 "name", "PARTS",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });		
		// The abstract part class still gets an XML name even though only its subtypes are
		// instantiated.
		addAnnotation
		  (softwareClusterDependencyFormulaPartEClass, 
		   source, 
		   new String[] {
			 "name", "SOFTWARE-CLUSTER-DEPENDENCY-FORMULA-PART",
			 "kind", "elementOnly"
		   });	
		// The compare condition class maps to its own element name, distinct from the formula's.
		addAnnotation
		  (softwareClusterDependencyCompareConditionEClass, 
		   source, 
		   new String[] {
			 "name", "SOFTWARE-CLUSTER-DEPENDENCY-COMPARE-CONDITION",
			 "kind", "elementOnly"
		   });			
		// The compareType attribute maps to COMPARE-TYPE.
		addAnnotation
		  (getSoftwareClusterDependencyCompareCondition_CompareType(), 
		   source, 
		   new String[] {
			 "name", "COMPARE-TYPE",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });
		// The considerBuildNumber attribute maps to CONSIDER-BUILD-NUMBER.
		addAnnotation
		  (getSoftwareClusterDependencyCompareCondition_ConsiderBuildNumber(), 
		   source, 
		   new String[] {
			 "name", "CONSIDER-BUILD-NUMBER",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });
		// The reference's element name ends in -REF, unlike the attribute names, marking it as a
		// reference to a cluster held elsewhere.
		addAnnotation
		  (getSoftwareClusterDependencyCompareCondition_SoftwareCluster(), 
		   source, 
		   new String[] {
			 "name", "SOFTWARE-CLUSTER-REF",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });
		// The version attribute maps to VERSION.
		addAnnotation
		  (getSoftwareClusterDependencyCompareCondition_Version(), 
		   source, 
		   new String[] {
			 "name", "VERSION",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });
		// The package list class maps to SOFTWARE-PACKAGE-LIST.
		addAnnotation
		  (softwarePackageListEClass, 
		   source, 
		   new String[] {
			 "name", "SOFTWARE-PACKAGE-LIST",
			 "kind", "elementOnly"
		   });
		// The softwarePackage reference likewise takes a -REF element name, SOFTWARE-PACKAGE-REF.
		addAnnotation
		  (getSoftwarePackageList_SoftwarePackage(), 
		   source, 
		   new String[] {
			 "name", "SOFTWARE-PACKAGE-REF",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });
		// The size attribute maps to COMPRESSED-SOFTWARE-PACKAGE-SIZE.
		addAnnotation
		  (getSoftwarePackageList_CompressedSoftwarePackageSize(), 
		   source, 
		   new String[] {
			 "name", "COMPRESSED-SOFTWARE-PACKAGE-SIZE",
			 "namespace", "http://autosar.org/schema/r4.0",
			 "kind", "element",
			 "ordered", "false"
		   });			
	}
	
	/**
	 * Initializes the annotations for <b>TaggedValues</b>.
	 */
	protected void createTaggedValuesAnnotations() {
		// TaggedValues annotations hold string tags (qualified name, standards restriction and XML
		// naming hints) for ArtifactChecksum and the three dependency classes.
		String source = "TaggedValues";	
		// The xml.tags value holds the literal text &quot; inside a Java string, not a quote
		// character. It repeats the RestrictToStandards and qualifiedName values that also appear
		// as separate keys.
		addAnnotation
		  (artifactChecksumEClass, 
		   source, 
		   new String[] {
			 "mmt.qualifiedName", "ArtifactChecksum",
			 "xml.tags", "mmt.RestrictToStandards=&quot;AP,FO&quot;;mmt.qualifiedName=&quot;ArtifactChecksum&quot;",
			 "mmt.RestrictToStandards", "AP,FO",
			 "xml.nsPrefix", "AR",
			 "xml.name", "ARTIFACT-CHECKSUM",
			 "xml.namePlural", "ARTIFACT-CHECKSUMS",
			 "xml.globalElement", "false",
			 "xml.extensionPoint", "false",
			 "xml.ordered", "true",
			 "xml.text", "false"
		   });	
		// The formula is tagged with the standards value AP alone, whereas the checksum above
		// lists AP,FO.
		addAnnotation
		  (softwareClusterDependencyFormulaEClass, 
		   source, 
		   new String[] {
			 "mmt.qualifiedName", "SoftwareClusterDependencyFormula",
			 "xml.tags", "mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;SoftwareClusterDependencyFormula&quot;",
			 "mmt.RestrictToStandards", "AP",
			 "xml.nsPrefix", "AR",
			 "xml.name", "SOFTWARE-CLUSTER-DEPENDENCY-FORMULA",
			 "xml.namePlural", "SOFTWARE-CLUSTER-DEPENDENCY-FORMULAS",
			 "xml.globalElement", "false",
			 "xml.extensionPoint", "false",
			 "xml.ordered", "true",
			 "xml.text", "false"
		   });	
		// The part class carries the same set of tag keys as the other dependency classes, with
		// its own names.
		addAnnotation
		  (softwareClusterDependencyFormulaPartEClass, 
		   source, 
		   new String[] {
			 "mmt.qualifiedName", "SoftwareClusterDependencyFormulaPart",
			 "xml.tags", "mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;SoftwareClusterDependencyFormulaPart&quot;",
			 "mmt.RestrictToStandards", "AP",
			 "xml.nsPrefix", "AR",
			 "xml.name", "SOFTWARE-CLUSTER-DEPENDENCY-FORMULA-PART",
			 "xml.namePlural", "SOFTWARE-CLUSTER-DEPENDENCY-FORMULA-PARTS",
			 "xml.globalElement", "false",
			 "xml.extensionPoint", "false",
			 "xml.ordered", "true",
			 "xml.text", "false"
		   });	
		// The compare condition gets the same key set, and its plural XML name ends in
		// -CONDITIONS.
		addAnnotation
		  (softwareClusterDependencyCompareConditionEClass, 
		   source, 
		   new String[] {
			 "mmt.qualifiedName", "SoftwareClusterDependencyCompareCondition",
			 "xml.tags", "mmt.RestrictToStandards=&quot;AP&quot;;mmt.qualifiedName=&quot;SoftwareClusterDependencyCompareCondition&quot;",
			 "mmt.RestrictToStandards", "AP",
			 "xml.nsPrefix", "AR",
			 "xml.name", "SOFTWARE-CLUSTER-DEPENDENCY-COMPARE-CONDITION",
			 "xml.namePlural", "SOFTWARE-CLUSTER-DEPENDENCY-COMPARE-CONDITIONS",
			 "xml.globalElement", "false",
			 "xml.extensionPoint", "false",
			 "xml.ordered", "true",
			 "xml.text", "false"
		   });	
	}
	
	/**
	 * Initializes the annotations for <b>TaggedValuesOfGeneralization_Identifiable</b>.
	 */
	protected void createTaggedValuesOfGeneralization_IdentifiableAnnotations() {
		// This source records details of the generalization from ArtifactChecksum to Identifiable.
		String source = "TaggedValuesOfGeneralization_Identifiable";	
		// The annotation gives the direction, the qualified name of the link and an
		// xml.sequenceOffset of 0 for ArtifactChecksum's inheritance from Identifiable.
		addAnnotation
		  (artifactChecksumEClass, 
		   source, 
		   new String[] {
			 "Direction", "Source -> Destination",
			 "mmt.qualifiedName", "ArtifactChecksum->Identifiable",
			 "xml.sequenceOffset", "0"
		   });	
	}

} // UpdateConfigurationManagementPackageImpl
