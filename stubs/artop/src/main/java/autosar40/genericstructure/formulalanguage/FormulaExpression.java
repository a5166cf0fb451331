// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.formulalanguage;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface FormulaExpression extends ARObject {
    String getMixedText();
}
