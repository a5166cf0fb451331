/*
 * Dispatches an EMF model object to a chain of typed callbacks, so a subclass can override only
 * the cases it needs and get back a result of type T. The inherited Switch.doSwitch checks
 * isSwitchFor against the cached package and then calls doSwitch with the object's classifier ID.
 * For ID 0 the object is offered to the most specific callback first and then to each supertype
 * callback in turn, until one returns non-null. Every callback here returns null, so an instance
 * with no overrides falls through to defaultCase and yields null.
 */
package tornevik.diagnosticrequestfiletransferportmapping.util;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.arpackage.PackageableElement;
import autosar40.genericstructure.generaltemplateclasses.elementcollection.CollectableElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.MultilanguageReferrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import gautosar.ggenericstructure.ginfrastructure.GARObject;
import gautosar.ggenericstructure.ginfrastructure.GIdentifiable;
import gautosar.ggenericstructure.ginfrastructure.GPackageableElement;
import gautosar.ggenericstructure.ginfrastructure.GReferrable;

import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class DiagnosticRequestFileTransferPortMappingSwitch<T> extends Switch<T> {

	/**
	 * Static, so all instances share it; only the first constructor call fills it, and isSwitchFor
	 * compares against it by identity.
	 */
	protected static DiagnosticRequestFileTransferPortMappingPackage modelPackage;

	/**
	 * Only the first construction assigns the shared package; later instances find it non-null and
	 * reuse it.
	 */
	public DiagnosticRequestFileTransferPortMappingSwitch() {
		if (modelPackage == null) {
			modelPackage = DiagnosticRequestFileTransferPortMappingPackage.eINSTANCE;
		}
	}

	/**
	 * Identity comparison: any EPackage other than this model's package keeps the base Switch from
	 * entering the ID switch below.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Classifier ID 0 is the only one handled, and the if-chain runs from the mapping type up
	 * through its supertypes, so an override of a more specific case wins over a more general one.
	 * Example: if a subclass overrides only caseIdentifiable and returns "x", the first eight
	 * calls return null, caseIdentifiable yields "x", and caseMultilanguageReferrable and every
	 * later case are skipped.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				DiagnosticRequestFileTransferPortMapping diagnosticRequestFileTransferPortMapping = (DiagnosticRequestFileTransferPortMapping)theEObject;
				T result = caseDiagnosticRequestFileTransferPortMapping(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseDiagnosticSwMapping(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseDiagnosticMapping(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseDiagnosticCommonElement(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseARElement(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = casePackageableElement(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseCollectableElement(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseGPackageableElement(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseIdentifiable(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseMultilanguageReferrable(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseGIdentifiable(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseReferrable(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseARObject(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseGReferrable(diagnosticRequestFileTransferPortMapping);
				if (result == null) result = caseGARObject(diagnosticRequestFileTransferPortMapping);
				// Reached only when every typed case returned null, so overriding defaultCase also
				// sets the fallback for mapping objects.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other classifier ID goes straight to defaultCase without trying a typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null means no match and lets the dispatch go on to the next supertype case; the
	 * same holds for each case method below.
	 */
	public T caseDiagnosticRequestFileTransferPortMapping(DiagnosticRequestFileTransferPortMapping object) {
		return null;
	}

	public T caseGARObject(GARObject object) {
		return null;
	}

	public T caseARObject(ARObject object) {
		return null;
	}

	public T caseGReferrable(GReferrable object) {
		return null;
	}

	public T caseReferrable(Referrable object) {
		return null;
	}

	public T caseMultilanguageReferrable(MultilanguageReferrable object) {
		return null;
	}

	public T caseGIdentifiable(GIdentifiable object) {
		return null;
	}

	public T caseIdentifiable(Identifiable object) {
		return null;
	}

	public T caseCollectableElement(CollectableElement object) {
		return null;
	}

	public T caseGPackageableElement(GPackageableElement object) {
		return null;
	}

	public T casePackageableElement(PackageableElement object) {
		return null;
	}

	public T caseARElement(ARElement object) {
		return null;
	}

	public T caseDiagnosticCommonElement(DiagnosticCommonElement object) {
		return null;
	}

	public T caseDiagnosticMapping(DiagnosticMapping object) {
		return null;
	}

	public T caseDiagnosticSwMapping(DiagnosticSwMapping object) {
		return null;
	}

	/**
	 * Last resort both for the ID 0 chain and for unknown IDs; returning null here makes the whole
	 * switch return null.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
