// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcontribution;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonProps;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticContributionSet extends ARElement {
    DiagnosticCommonProps getCommonProperties();
    EList<DiagnosticCommonElementRefConditional> getElements();
    EList<DiagnosticServiceTableRefConditional> getServiceTables();
}
