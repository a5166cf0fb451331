// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;

import autosar40.util.Autosar40Package;
import autosar40.util.standin.ArPackageImpl;
import autosar40.util.standin.MetaModel;

public class Autosar40PackageImpl extends ArPackageImpl implements Autosar40Package {
    public Autosar40PackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
    }

    @Override
    public EClass getEClass(Class<?> type) {
        EClassifier classifier = MetaModel.classifier(type);
        return classifier instanceof EClass ? (EClass) classifier : null;
    }
}
