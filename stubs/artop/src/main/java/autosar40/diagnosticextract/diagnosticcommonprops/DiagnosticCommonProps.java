// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticCommonProps extends ARObject {
    EList<DiagnosticCommonPropsConditional> getDiagnosticCommonPropsVariants();
}
