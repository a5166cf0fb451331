// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

/** A referrable: its short name. */
public abstract class ReferrableImpl extends ARObjectImpl implements Referrable {
    @Override
    protected EClass eStaticClass() {
        return IdentifiablePackage.Literals.REFERRABLE;
    }

    @Override
    public String getShortName() {
        return (String) eGet(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME, true);
    }

    @Override
    public void setShortName(String value) {
        eSet(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME, value);
    }

    @Override
    public boolean isSetShortName() {
        return eIsSet(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME);
    }

    @Override
    public String gGetShortName() {
        return getShortName();
    }

    @Override
    public void gSetShortName(String value) {
        setShortName(value);
    }
}
