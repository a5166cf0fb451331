// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.arpackage.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ArpackagePackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;

/** An element of an AR package: the package it names. */
public abstract class ARElementImpl extends IdentifiableImpl implements ARElement {
    @Override
    protected EClass eStaticClass() {
        return ArpackagePackage.Literals.AR_ELEMENT;
    }

    @Override
    public ARPackage getARPackage() {
        return (ARPackage) eGet(eClass().getEStructuralFeature("aRPackage"), true);
    }

    @Override
    public void setARPackage(ARPackage value) {
        eSet(eClass().getEStructuralFeature("aRPackage"), value);
    }
}
