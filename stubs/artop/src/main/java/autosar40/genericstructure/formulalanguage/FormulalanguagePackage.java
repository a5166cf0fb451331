// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.formulalanguage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface FormulalanguagePackage extends EPackage {
    String eNAME = "formulalanguage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/genericstructure/formulalanguage";

    String eNS_PREFIX = "formulalanguage";

    FormulalanguagePackage eINSTANCE = (FormulalanguagePackage) MetaModel.pkg(eNS_URI);

    EClass getFormulaExpression();

    interface Literals {
        EClass FORMULA_EXPRESSION = eINSTANCE.getFormulaExpression();
    }
}
