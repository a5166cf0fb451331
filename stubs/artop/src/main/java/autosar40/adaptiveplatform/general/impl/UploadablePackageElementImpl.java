// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.general.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.genericstructure.generaltemplateclasses.arpackage.impl.ARElementImpl;

/** An element that a software package uploads. */
public abstract class UploadablePackageElementImpl extends ARElementImpl implements UploadablePackageElement {
    @Override
    protected EClass eStaticClass() {
        return GeneralPackage.Literals.UPLOADABLE_PACKAGE_ELEMENT;
    }
}
