// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.formulalanguage.impl;

import autosar40.genericstructure.formulalanguage.FormulaExpression;
import autosar40.genericstructure.formulalanguage.FormulalanguagePackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class FormulalanguagePackageImpl extends ArPackageImpl implements FormulalanguagePackage {
    public FormulalanguagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(FormulaExpression.class).abstractClass().sup(ARObject.class);
    }

    @Override
    public EClass getFormulaExpression() {
        return eclass("FormulaExpression");
    }
}
