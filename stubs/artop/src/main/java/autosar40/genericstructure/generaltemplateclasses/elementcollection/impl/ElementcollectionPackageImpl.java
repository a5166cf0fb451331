// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.elementcollection.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.elementcollection.CollectableElement;
import autosar40.genericstructure.generaltemplateclasses.elementcollection.ElementcollectionPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ElementcollectionPackageImpl extends ArPackageImpl implements ElementcollectionPackage {
    public ElementcollectionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        // Only CollectableElement is declared; Artop's package also holds Collection.
        type(CollectableElement.class).abstractClass().sup(ARObject.class);
    }

    @Override
    public EClass getCollectableElement() {
        return eclass("CollectableElement");
    }
}
