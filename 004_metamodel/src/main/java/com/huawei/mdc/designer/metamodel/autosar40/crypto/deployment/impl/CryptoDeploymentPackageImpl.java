/*
 * Builds the runtime metamodel for crypto deployment: seven classes and two enumerations, with
 * their features, supertypes and literals. init creates or reuses one package object and forces
 * every package it depends on to load. It then runs two phases, first on this package and then on
 * the crypto design package: createPackageContents allocates each classifier and feature with its
 * ID, and initializePackageContents links supertypes, types, bounds and opposites. The getters
 * read classifiers from fields and features by their position in each class's own feature list, so
 * they only work after the first phase. Finally the package is frozen and registered under its
 * namespace URI.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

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

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentFactory;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlotTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoObjectTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoDesignPackageImpl;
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
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one field per classifier, filled during createPackageContents, plus three flags so that
 * init and each build phase do their work only once.
 */
public class CryptoDeploymentPackageImpl extends EPackageImpl implements CryptoDeploymentPackage {
    
	/**
	 * Null until createPackageContents assigns it as classifier ID 0, so getCryptoKeySlot returns
	 * null if called before that phase.
	 */
	private EClass cryptoKeySlotEClass = null;
	
	/**
	 * Classifier ID 1, created with three reference features (IDs 4 to 6) that follow the features
	 * inherited from its single supertype.
	 */
	private EClass cryptoCertificateToCryptoKeySlotMappingEClass = null;
	
	/**
	 * Classifier ID 2. Its four features are created as reference, reference, attribute,
	 * reference, and the getters' casts depend on exactly that order.
	 */
	private EClass cryptoCertificateToPortPrototypeMappingEClass = null;
	
	/**
	 * Classifier ID 3, with two local features, IDs 20 and 21: one attribute, then the container
	 * back-reference.
	 */
	private EClass cryptoCertificateEClass = null;
	
	/**
	 * Classifier ID 4, with three references, feature IDs 23 to 25.
	 */
	private EClass cryptoProviderToPortPrototypeMappingEClass = null;
	
	/**
	 * Classifier ID 5. Its three containment lists are the owning ends of the transient
	 * back-references declared on the certificate, key-slot mapping and provider classes.
	 */
	private EClass cryptoModuleInstantiationExtEClass = null;
	
	/**
	 * Classifier ID 6. It owns key slots through a containment whose opposite end is declared on
	 * the key slot class.
	 */
	private EClass cryptoProviderEClass = null;
	
	/**
	 * Classifier ID 7, the first enumeration. It gets its two literals only in
	 * initializePackageContents.
	 */
	private EEnum cryptoKeySlotTypeEnumEEnum = null;
	
	/**
	 * Classifier ID 8. Its six literals are added in initializePackageContents in the order they
	 * are listed there.
	 */
	private EEnum cryptoObjectTypeEnumEEnum = null;
	
	/**
	 * Private, so instances come only from init, which first checks the registry for an existing
	 * one.
	 */
	private CryptoDeploymentPackageImpl() {
		// The namespace URI and factory handed to the base class here are what getNsURI and
		// getCryptoDeploymentFactory later rely on.
		super("autosar.org/crypto/deployment", CryptoDeploymentFactory.eINSTANCE);
	}

    /**
     * Static, so it is shared across all callers. Once set, init skips every build step and
     * answers from the registry instead.
     */
    private static boolean isInited = false;

	/**
	 * Returns the built package. The first call does the whole build. Later calls, including
	 * nested ones made while the first call is still loading dependencies, answer with whatever
	 * the registry holds under this package's namespace URI.
	 */
	public static CryptoDeploymentPackage init() {
		if (isInited) {
			// The registry entry is written only at the end of the first call. This branch
			// therefore yields the finished package only after that call completes, unless
			// something else registered the URI earlier.
			return (CryptoDeploymentPackage)EPackage.Registry.INSTANCE.getEPackage("autosar.org/crypto/deployment");
		}
		// The raw get is used rather than getEPackage, so a registered descriptor is not resolved
		// here; only an entry that already is this implementation class can be reused.
		Object registeredCryptoDeploymentPackage = EPackage.Registry.INSTANCE.get("autosar.org/crypto/deployment");
        // Reusing an instance that is already registered keeps one package object per URI;
        // otherwise the private constructor builds a fresh one.
        CryptoDeploymentPackageImpl theCryptoDeploymentPackage = registeredCryptoDeploymentPackage instanceof CryptoDeploymentPackageImpl ? ( CryptoDeploymentPackageImpl ) registeredCryptoDeploymentPackage : new CryptoDeploymentPackageImpl();
		// The flag is set before any other package is touched. If loading one of them leads back
		// into init, that nested call takes the early return instead of starting a second build of
		// the same object.
		isInited = true;
		// Reading each dependency's eINSTANCE and calling eClass forces that package to initialize
		// now. The registry lookups in initializePackageContents can then find the supertypes and
		// reference types these packages define. This list sets the load order.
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
		// Fully qualified because a package with the same simple name is already imported from the
		// diagnostic extract; this one is the adaptive platform diagnostic design mapping package.
		autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage.eINSTANCE.eClass();
		RawdatastreammappingPackage.eINSTANCE.eClass();
		UploadablesoftwarepackagePackage.eINSTANCE.eClass();
		SubsystemdesignPackage.eINSTANCE.eClass();
		RestdesignPackage.eINSTANCE.eClass();
		RestdeploymentPackage.eINSTANCE.eClass();
		ApplicationdesignPackage.eINSTANCE.eClass();
		// The common extension package supplies the Extend supertype that four of this package's
		// classes mix in, so it must be loaded before initializePackageContents asks for it.
		CommonExtendPackage.eINSTANCE.eClass();
		GprimitivetypesPackage.eINSTANCE.eClass();
		GinfrastructurePackage.eINSTANCE.eClass();
		GdocumentationPackage.eINSTANCE.eClass();
		// Fully qualified to tell it apart from the other imported primitive types package with
		// the same simple name.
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
		// The design package is looked up by its own namespace URI; unlike the raw get above,
		// getEPackage resolves a registered descriptor into the package.
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("autosar.org/crypto/design");
        // If the registry does not already hold the implementation object, reading the interface's
        // eINSTANCE makes the design package initialize itself. Either way the result is cast to
        // the implementation class so its two build phases can be called directly.
        CryptoDesignPackageImpl theCryptoDesignPackage = ( CryptoDesignPackageImpl ) ( registeredPackage instanceof CryptoDesignPackageImpl ? registeredPackage : CryptoDesignPackage.eINSTANCE);
		// Both packages are created before either is initialized. This package's
		// initializePackageContents types references with design package classes such as the
		// allowed-usage and allowed-modification classes, and those objects exist only after the
		// design package's create phase.
		theCryptoDeploymentPackage.createPackageContents();
		theCryptoDesignPackage.createPackageContents();
		// Initialization runs for this package and then for the design package. Each phase has its
		// own guard, so a second call to a phase that already ran does nothing.
		theCryptoDeploymentPackage.initializePackageContents();
		theCryptoDesignPackage.initializePackageContents();
		// Freezing marks this package's structure as complete, which lets the runtime cache
		// metadata about it; no classifier or feature should be added afterwards.
		theCryptoDeploymentPackage.freeze();
		// Registration comes last, so the registry exposes the package only once it is built and
		// frozen; the put replaces any descriptor or earlier entry under the same URI.
		EPackage.Registry.INSTANCE.put("autosar.org/crypto/deployment", theCryptoDeploymentPackage);
		return theCryptoDeploymentPackage;
	}

	/**
	 * Returns the classifier assigned in createPackageContents, or null before that phase.
	 */
	@Override
	public EClass getCryptoKeySlot() {
		return cryptoKeySlotEClass;
	}

	/**
	 * Position 0 in the key slot's own feature list, the first feature created for it (feature ID
	 * 22). The eight key slot getters use positions 0 to 7, so the create calls must keep their
	 * order.
	 */
	@Override
	public EAttribute getCryptoKeySlot_AllocateShadowCopy() {
		return (EAttribute)cryptoKeySlotEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, created with feature ID 23. The cast to EAttribute holds because that create
	 * call is createEAttribute.
	 */
	@Override
	public EAttribute getCryptoKeySlot_CryptoAlgId() {
		return (EAttribute)cryptoKeySlotEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 (feature ID 24). Its type is set later to the object type enumeration of this
	 * package.
	 */
	@Override
	public EAttribute getCryptoKeySlot_CryptoObjectType() {
		return (EAttribute)cryptoKeySlotEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 (feature ID 25), typed as a positive integer in initializePackageContents.
	 */
	@Override
	public EAttribute getCryptoKeySlot_SlotCapacity() {
		return (EAttribute)cryptoKeySlotEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 (feature ID 26), the last attribute, typed by the key slot type enumeration with
	 * no default literal.
	 */
	@Override
	public EAttribute getCryptoKeySlot_SlotType() {
		return (EAttribute)cryptoKeySlotEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5 is the first reference (feature ID 27). Positions 0 to 4 are attributes and 5 to
	 * 7 references, and the casts in these getters rely on that split.
	 */
	@Override
	public EReference getCryptoKeySlot_KeySlotContentAllowedUsages() {
		return (EReference)cryptoKeySlotEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6 (feature ID 28), a single-valued containment typed from the design package.
	 */
	@Override
	public EReference getCryptoKeySlot_KeySlotAllowedModification() {
		return (EReference)cryptoKeySlotEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7 (feature ID 29), the last key slot feature. It is the back-reference paired with
	 * getCryptoProvider_KeySlots.
	 */
	@Override
	public EReference getCryptoKeySlot_CryptoProvider() {
		return (EReference)cryptoKeySlotEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns classifier ID 1, or null before createPackageContents.
	 */
	@Override
	public EClass getCryptoCertificateToCryptoKeySlotMapping() {
		return cryptoCertificateToCryptoKeySlotMappingEClass;
	}

	/**
	 * Position 0 of the mapping's three local features (feature ID 4); bounds set later allow at
	 * most two key slots.
	 */
	@Override
	public EReference getCryptoCertificateToCryptoKeySlotMapping_CryptoKeySlots() {
		return (EReference)cryptoCertificateToCryptoKeySlotMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 (feature ID 5), the certificate reference that initializePackageContents makes
	 * required.
	 */
	@Override
	public EReference getCryptoCertificateToCryptoKeySlotMapping_CryptoCertificate() {
		return (EReference)cryptoCertificateToCryptoKeySlotMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 (feature ID 6), the container back-reference paired with
	 * getCryptoModuleInstantiationExt_CertificateToKeySlotMappings.
	 */
	@Override
	public EReference getCryptoCertificateToCryptoKeySlotMapping_CryptoModuleInstantiationExt() {
		return (EReference)cryptoCertificateToCryptoKeySlotMappingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCryptoCertificateToPortPrototypeMapping() {
		return cryptoCertificateToPortPrototypeMappingEClass;
	}

	/**
	 * Position 0 (feature ID 23), the contained port instance reference.
	 */
	@Override
	public EReference getCryptoCertificateToPortPrototypeMapping_PortPrototype() {
		return (EReference)cryptoCertificateToPortPrototypeMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 (feature ID 24), the required process reference.
	 */
	@Override
	public EReference getCryptoCertificateToPortPrototypeMapping_Process() {
		return (EReference)cryptoCertificateToPortPrototypeMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 is this class's only attribute (feature ID 25). It sits between references, so
	 * this cast is to EAttribute while its neighbours cast to EReference.
	 */
	@Override
	public EAttribute getCryptoCertificateToPortPrototypeMapping_WriteAccess() {
		return (EAttribute)cryptoCertificateToPortPrototypeMappingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 (feature ID 26), the required certificate reference.
	 */
	@Override
	public EReference getCryptoCertificateToPortPrototypeMapping_CryptoCertificate() {
		return (EReference)cryptoCertificateToPortPrototypeMappingEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getCryptoCertificate() {
		return cryptoCertificateEClass;
	}

	/**
	 * Position 0 (feature ID 20). Numbering from 20 leaves IDs 0 to 19 for the features inherited
	 * from the class's two supertypes.
	 */
	@Override
	public EAttribute getCryptoCertificate_IsPrivate() {
		return (EAttribute)cryptoCertificateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 (feature ID 21), the back-reference paired with
	 * getCryptoModuleInstantiationExt_CryptoCertificates.
	 */
	@Override
	public EReference getCryptoCertificate_CryptoModuleInstantiationExt() {
		return (EReference)cryptoCertificateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCryptoProviderToPortPrototypeMapping() {
		return cryptoProviderToPortPrototypeMappingEClass;
	}

	/**
	 * Position 0 (feature ID 23), the contained port instance reference.
	 */
	@Override
	public EReference getCryptoProviderToPortPrototypeMapping_PortPrototype() {
		return (EReference)cryptoProviderToPortPrototypeMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 (feature ID 24). Here the provider comes before the process, the reverse of the
	 * certificate-to-port mapping, so the two classes' getters do not share indices.
	 */
	@Override
	public EReference getCryptoProviderToPortPrototypeMapping_CryptoProvider() {
		return (EReference)cryptoProviderToPortPrototypeMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 (feature ID 25), the last of the three references.
	 */
	@Override
	public EReference getCryptoProviderToPortPrototypeMapping_Process() {
		return (EReference)cryptoProviderToPortPrototypeMappingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCryptoModuleInstantiationExt() {
		return cryptoModuleInstantiationExtEClass;
	}

	/**
	 * Position 0 (feature ID 21), the unbounded containment of certificate-to-key-slot mappings.
	 */
	@Override
	public EReference getCryptoModuleInstantiationExt_CertificateToKeySlotMappings() {
		return (EReference)cryptoModuleInstantiationExtEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 (feature ID 22), the containment list of certificates.
	 */
	@Override
	public EReference getCryptoModuleInstantiationExt_CryptoCertificates() {
		return (EReference)cryptoModuleInstantiationExtEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 (feature ID 23), the containment list of providers.
	 */
	@Override
	public EReference getCryptoModuleInstantiationExt_CryptoProviders() {
		return (EReference)cryptoModuleInstantiationExtEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCryptoProvider() {
		return cryptoProviderEClass;
	}

	/**
	 * Position 0 (feature ID 20), the container side of the module instantiation's provider list.
	 */
	@Override
	public EReference getCryptoProvider_CryptoModuleInstantiationExt() {
		return (EReference)cryptoProviderEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 (feature ID 21), a non-containment reference to documentation.
	 */
	@Override
	public EReference getCryptoProvider_CryptoProviderDocumentation() {
		return (EReference)cryptoProviderEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 (feature ID 22), the containment that owns this provider's key slots.
	 */
	@Override
	public EReference getCryptoProvider_KeySlots() {
		return (EReference)cryptoProviderEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Classifier ID 7, or null before createPackageContents.
	 */
	@Override
	public EEnum getCryptoKeySlotTypeEnum() {
		return cryptoKeySlotTypeEnumEEnum;
	}

	/**
	 * Classifier ID 8, or null before createPackageContents.
	 */
	@Override
	public EEnum getCryptoObjectTypeEnum() {
		return cryptoObjectTypeEnumEEnum;
	}

	/**
	 * Returns the factory passed to the base class constructor, cast back to this package's
	 * factory interface.
	 */
	@Override
	public CryptoDeploymentFactory getCryptoDeploymentFactory() {
		return (CryptoDeploymentFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard for the first build phase.
	 */
	private boolean isCreated = false;

	/**
	 * First phase: allocates every classifier and feature with its ID, but no names, types or
	 * bounds; initializePackageContents supplies those. Classifier IDs 0 to 8 follow creation
	 * order, and each class's features land in its local list in the order created.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		// The flag is set before building, so a repeated call returns at once and cannot append
		// the features a second time.
		isCreated = true;
		// Feature IDs count from the start of the class's full feature list, with inherited
		// features first. The key slot's first own feature gets ID 22, which means 22 inherited
		// features (IDs 0 to 21) come before it.
		cryptoKeySlotEClass = createEClass(0);
		createEAttribute(cryptoKeySlotEClass, 22);
		createEAttribute(cryptoKeySlotEClass, 23);
		createEAttribute(cryptoKeySlotEClass, 24);
		createEAttribute(cryptoKeySlotEClass, 25);
		createEAttribute(cryptoKeySlotEClass, 26);
		createEReference(cryptoKeySlotEClass, 27);
		createEReference(cryptoKeySlotEClass, 28);
		createEReference(cryptoKeySlotEClass, 29);
		// This class numbers its features from 4, so only four inherited features come before
		// them, far fewer than for the other classes here.
		cryptoCertificateToCryptoKeySlotMappingEClass = createEClass(1);
		createEReference(cryptoCertificateToCryptoKeySlotMappingEClass, 4);
		createEReference(cryptoCertificateToCryptoKeySlotMappingEClass, 5);
		createEReference(cryptoCertificateToCryptoKeySlotMappingEClass, 6);
		// Four features with IDs 23 to 26. The attribute in third place is why the writeAccess
		// getter casts to EAttribute.
		cryptoCertificateToPortPrototypeMappingEClass = createEClass(2);
		createEReference(cryptoCertificateToPortPrototypeMappingEClass, 23);
		createEReference(cryptoCertificateToPortPrototypeMappingEClass, 24);
		createEAttribute(cryptoCertificateToPortPrototypeMappingEClass, 25);
		createEReference(cryptoCertificateToPortPrototypeMappingEClass, 26);
		// Two features, IDs 20 and 21: the attribute first, then the reference.
		cryptoCertificateEClass = createEClass(3);
		createEAttribute(cryptoCertificateEClass, 20);
		createEReference(cryptoCertificateEClass, 21);
		// Three references, IDs 23 to 25, matching positions 0 to 2 in its getters.
		cryptoProviderToPortPrototypeMappingEClass = createEClass(4);
		createEReference(cryptoProviderToPortPrototypeMappingEClass, 23);
		createEReference(cryptoProviderToPortPrototypeMappingEClass, 24);
		createEReference(cryptoProviderToPortPrototypeMappingEClass, 25);
		// Three containment references, IDs 21 to 23.
		cryptoModuleInstantiationExtEClass = createEClass(5);
		createEReference(cryptoModuleInstantiationExtEClass, 21);
		createEReference(cryptoModuleInstantiationExtEClass, 22);
		createEReference(cryptoModuleInstantiationExtEClass, 23);
		// Three references, IDs 20 to 22.
		cryptoProviderEClass = createEClass(6);
		createEReference(cryptoProviderEClass, 20);
		createEReference(cryptoProviderEClass, 21);
		createEReference(cryptoProviderEClass, 22);
		// The enumerations are created after all classes and get classifier IDs 7 and 8; they have
		// no features.
		cryptoKeySlotTypeEnumEEnum = createEEnum(7);
		cryptoObjectTypeEnumEEnum = createEEnum(8);
	}

	/**
	 * Per-instance guard for the second build phase.
	 */
	private boolean isInitialized = false;

	/**
	 * Second phase: names the package, links each class to its supertypes, gives every feature its
	 * name, type, default, bounds and flags, and fills the enumerations. createPackageContents
	 * must run first, because every getter used here reads the fields and feature lists that phase
	 * builds.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		// The namespace URI set here matches the one used by the constructor, init and
		// createResource.
		setName("deployment");
		setNsPrefix("cryptoDeploymentExtend");
		setNsURI("autosar.org/crypto/deployment");
		// Each dependency is fetched from the global registry by namespace URI and cast to its
		// interface. This relies on init having loaded these packages first.
		CryptoPackage theCryptoPackage = (CryptoPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/pmd/c");
		PrimitivetypesPackage thePrimitivetypesPackage = (PrimitivetypesPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/pt");
		CryptoDesignPackage theCryptoDesignPackage = (CryptoDesignPackage)EPackage.Registry.INSTANCE.getEPackage("autosar.org/crypto/design");
		ArobjectPackage theArobjectPackage = (ArobjectPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/ao");
		GeneralPackage theGeneralPackage = (GeneralPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/g");
		CommonExtendPackage theCommonExtendPackage = (CommonExtendPackage)EPackage.Registry.INSTANCE.getEPackage("autosar.org/common");
		// Fully qualified because an instance-refs package with the same simple name is imported
		// from the diagnostic extract; this one belongs to the execution manifest.
		autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage theExecutionInstancerefsPackage = (autosar40.adaptiveplatform.executionmanifest.instancerefs.InstancerefsPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/em/ir");
		ExecutionmanifestPackage theExecutionmanifestPackage = (ExecutionmanifestPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/em");
		IdentifiablePackage theIdentifiablePackage = (IdentifiablePackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/gtc/i");
		AdaptivemoduleimplementationPackage theAdaptivemoduleimplementationPackage = (AdaptivemoduleimplementationPackage)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/ap/pmd/ami");
		Documentationonm1Package theDocumentationonm1Package = (Documentationonm1Package)EPackage.Registry.INSTANCE.getEPackage("http://autosar.org/schema/r4.0/autosar40/gs/dom");
		// The key slot's only supertype is the key slot class of the imported adaptive platform
		// crypto package, so all of the key slot's inherited features come from there.
		cryptoKeySlotEClass.getESuperTypes().add(theCryptoPackage.getCryptoKeySlot());
		// The single supertype of the certificate-to-key-slot mapping; its features come before
		// the mapping's own IDs 4 to 6.
		cryptoCertificateToCryptoKeySlotMappingEClass.getESuperTypes().add(theArobjectPackage.getARObject());
		// Supertypes are added in order, and inherited features are laid out in that order, so the
		// uploadable element's features come before those of Extend.
		cryptoCertificateToPortPrototypeMappingEClass.getESuperTypes().add(theGeneralPackage.getUploadablePackageElement());
		cryptoCertificateToPortPrototypeMappingEClass.getESuperTypes().add(theCommonExtendPackage.getExtend());
		// The certificate takes Identifiable first and Extend second; that order fixes where each
		// inherited feature sits before IDs 20 and 21.
		cryptoCertificateEClass.getESuperTypes().add(theIdentifiablePackage.getIdentifiable());
		cryptoCertificateEClass.getESuperTypes().add(theCommonExtendPackage.getExtend());
		cryptoProviderToPortPrototypeMappingEClass.getESuperTypes().add(theGeneralPackage.getUploadablePackageElement());
		cryptoProviderToPortPrototypeMappingEClass.getESuperTypes().add(theCommonExtendPackage.getExtend());
		// The module instantiation extends the non-OS module instantiation and then Extend.
		cryptoModuleInstantiationExtEClass.getESuperTypes().add(theAdaptivemoduleimplementationPackage.getNonOsModuleInstantiation());
		cryptoModuleInstantiationExtEClass.getESuperTypes().add(theCommonExtendPackage.getExtend());
		// The provider gets Identifiable as its only supertype.
		cryptoProviderEClass.getESuperTypes().add(theIdentifiablePackage.getIdentifiable());
		// Binds the class to the CryptoKeySlot interface as a concrete, non-interface class.
		initEClass(cryptoKeySlotEClass, CryptoKeySlot.class, "CryptoKeySlot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A 0..1 boolean with default literal false, declared unsettable, so the model can tell an
		// explicit false from a value that was never set.
		initEAttribute(getCryptoKeySlot_AllocateShadowCopy(), thePrimitivetypesPackage.getBoolean(), "allocateShadowCopy", "false", 0, 1, CryptoKeySlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCryptoKeySlot_CryptoAlgId(), thePrimitivetypesPackage.getString(), "cryptoAlgId", null, 0, 1, CryptoKeySlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCryptoKeySlot_CryptoObjectType(), this.getCryptoObjectTypeEnum(), "cryptoObjectType", null, 0, 1, CryptoKeySlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCryptoKeySlot_SlotCapacity(), thePrimitivetypesPackage.getPositiveInteger(), "slotCapacity", "0", 0, 1, CryptoKeySlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCryptoKeySlot_SlotType(), this.getCryptoKeySlotTypeEnum(), "slotType", null, 0, 1, CryptoKeySlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite with upper bound -1 (unbounded): the key slot owns any number of allowed-usage
		// objects from the design package, and they go with it when it is removed.
		initEReference(getCryptoKeySlot_KeySlotContentAllowedUsages(), theCryptoDesignPackage.getCryptoKeySlotContentAllowedUsage(), null, "keySlotContentAllowedUsages", null, 0, -1, CryptoKeySlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCryptoKeySlot_KeySlotAllowedModification(), theCryptoDesignPackage.getCryptoKeySlotAllowedModification(), null, "keySlotAllowedModification", null, 0, 1, CryptoKeySlot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and paired with the provider's keySlots list. It points at the containing
		// provider and is not saved separately, since the containment already records the link;
		// setting either end updates the other.
		initEReference(getCryptoKeySlot_CryptoProvider(), this.getCryptoProvider(), this.getCryptoProvider_KeySlots(), "cryptoProvider", null, 0, 1, CryptoKeySlot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cryptoCertificateToCryptoKeySlotMappingEClass, CryptoCertificateToCryptoKeySlotMapping.class, "CryptoCertificateToCryptoKeySlotMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-containment, resolves proxies, bounds 0 to 2: a mapping names at most two key slots
		// that are owned elsewhere, possibly in another resource.
		initEReference(getCryptoCertificateToCryptoKeySlotMapping_CryptoKeySlots(), this.getCryptoKeySlot(), null, "cryptoKeySlots", null, 0, 2, CryptoCertificateToCryptoKeySlotMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A lower bound of 1 marks the certificate as required; proxy resolution lets it live in
		// another resource.
		initEReference(getCryptoCertificateToCryptoKeySlotMapping_CryptoCertificate(), this.getCryptoCertificate(), null, "cryptoCertificate", null, 1, 1, CryptoCertificateToCryptoKeySlotMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Container back-reference to the module instantiation whose certificateToKeySlotMappings
		// list holds this mapping; transient for the same reason as the key slot's provider link.
		initEReference(getCryptoCertificateToCryptoKeySlotMapping_CryptoModuleInstantiationExt(), this.getCryptoModuleInstantiationExt(), this.getCryptoModuleInstantiationExt_CertificateToKeySlotMappings(), "cryptoModuleInstantiationExt", null, 0, 1, CryptoCertificateToCryptoKeySlotMapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cryptoCertificateToPortPrototypeMappingEClass, CryptoCertificateToPortPrototypeMapping.class, "CryptoCertificateToPortPrototypeMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both port-mapping classes own their port instance reference (composite, 0..1), while
		// process and certificate are plain required references.
		initEReference(getCryptoCertificateToPortPrototypeMapping_PortPrototype(), theExecutionInstancerefsPackage.getPortPrototypeInExecutableInstanceRef(), null, "portPrototype", null, 0, 1, CryptoCertificateToPortPrototypeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCryptoCertificateToPortPrototypeMapping_Process(), theExecutionmanifestPackage.getProcess(), null, "process", null, 1, 1, CryptoCertificateToPortPrototypeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Like the other booleans here, an unsettable 0..1 value with default literal false.
		initEAttribute(getCryptoCertificateToPortPrototypeMapping_WriteAccess(), thePrimitivetypesPackage.getBoolean(), "writeAccess", "false", 0, 1, CryptoCertificateToPortPrototypeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCryptoCertificateToPortPrototypeMapping_CryptoCertificate(), this.getCryptoCertificate(), null, "cryptoCertificate", null, 1, 1, CryptoCertificateToPortPrototypeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cryptoCertificateEClass, CryptoCertificate.class, "CryptoCertificate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCryptoCertificate_IsPrivate(), thePrimitivetypesPackage.getBoolean(), "isPrivate", "false", 0, 1, CryptoCertificate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Paired with the module instantiation's cryptoCertificates list; adding a certificate
		// there sets this end to the owning instantiation.
		initEReference(getCryptoCertificate_CryptoModuleInstantiationExt(), this.getCryptoModuleInstantiationExt(), this.getCryptoModuleInstantiationExt_CryptoCertificates(), "cryptoModuleInstantiationExt", null, 0, 1, CryptoCertificate.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cryptoProviderToPortPrototypeMappingEClass, CryptoProviderToPortPrototypeMapping.class, "CryptoProviderToPortPrototypeMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCryptoProviderToPortPrototypeMapping_PortPrototype(), theExecutionInstancerefsPackage.getPortPrototypeInExecutableInstanceRef(), null, "portPrototype", null, 0, 1, CryptoProviderToPortPrototypeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCryptoProviderToPortPrototypeMapping_CryptoProvider(), this.getCryptoProvider(), null, "cryptoProvider", null, 1, 1, CryptoProviderToPortPrototypeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCryptoProviderToPortPrototypeMapping_Process(), theExecutionmanifestPackage.getProcess(), null, "process", null, 1, 1, CryptoProviderToPortPrototypeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cryptoModuleInstantiationExtEClass, CryptoModuleInstantiationExt.class, "CryptoModuleInstantiationExt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each of the three lists is the owning, unbounded, ordered end of a pair whose other end
		// is a transient back-reference on the child class.
		initEReference(getCryptoModuleInstantiationExt_CertificateToKeySlotMappings(), this.getCryptoCertificateToCryptoKeySlotMapping(), this.getCryptoCertificateToCryptoKeySlotMapping_CryptoModuleInstantiationExt(), "certificateToKeySlotMappings", null, 0, -1, CryptoModuleInstantiationExt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCryptoModuleInstantiationExt_CryptoCertificates(), this.getCryptoCertificate(), this.getCryptoCertificate_CryptoModuleInstantiationExt(), "cryptoCertificates", null, 0, -1, CryptoModuleInstantiationExt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCryptoModuleInstantiationExt_CryptoProviders(), this.getCryptoProvider(), this.getCryptoProvider_CryptoModuleInstantiationExt(), "cryptoProviders", null, 0, -1, CryptoModuleInstantiationExt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(cryptoProviderEClass, CryptoProvider.class, "CryptoProvider", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Container side of the cryptoProviders list, not saved on its own.
		initEReference(getCryptoProvider_CryptoModuleInstantiationExt(), this.getCryptoModuleInstantiationExt(), this.getCryptoModuleInstantiationExt_CryptoProviders(), "cryptoModuleInstantiationExt", null, 0, 1, CryptoProvider.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The documentation is referenced, not contained, so it is owned elsewhere and may stay a
		// proxy until it is resolved.
		initEReference(getCryptoProvider_CryptoProviderDocumentation(), theDocumentationonm1Package.getDocumentation(), null, "cryptoProviderDocumentation", null, 0, 1, CryptoProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Owning end of the provider and key slot pair; a key slot added here gets its
		// cryptoProvider set to this provider.
		initEReference(getCryptoProvider_KeySlots(), this.getCryptoKeySlot(), this.getCryptoKeySlot_CryptoProvider(), "keySlots", null, 0, -1, CryptoProvider.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each enumeration is bound to its Java enum and then gets its literals one by one, in the
		// order shown.
		initEEnum(cryptoKeySlotTypeEnumEEnum, CryptoKeySlotTypeEnum.class, "CryptoKeySlotTypeEnum");
		addEEnumLiteral(cryptoKeySlotTypeEnumEEnum, CryptoKeySlotTypeEnum.MACHINE);
		addEEnumLiteral(cryptoKeySlotTypeEnumEEnum, CryptoKeySlotTypeEnum.APPLICATION);
		initEEnum(cryptoObjectTypeEnumEEnum, CryptoObjectTypeEnum.class, "CryptoObjectTypeEnum");
		// The object type enumeration has six literals, beginning with UNDEFINED.
		addEEnumLiteral(cryptoObjectTypeEnumEEnum, CryptoObjectTypeEnum.UNDEFINED);
		addEEnumLiteral(cryptoObjectTypeEnumEEnum, CryptoObjectTypeEnum.SYMMETRIC_KEY);
		addEEnumLiteral(cryptoObjectTypeEnumEEnum, CryptoObjectTypeEnum.PRIVATE_KEY);
		addEEnumLiteral(cryptoObjectTypeEnumEEnum, CryptoObjectTypeEnum.PUBLIC_KEY);
		addEEnumLiteral(cryptoObjectTypeEnumEEnum, CryptoObjectTypeEnum.SIGNATURE);
		addEEnumLiteral(cryptoObjectTypeEnumEEnum, CryptoObjectTypeEnum.SECRET_SEED);
		// Creates a resource for the package under its namespace URI, so model files can refer to
		// these classifiers through that URI.
		createResource("autosar.org/crypto/deployment");
	}

}
