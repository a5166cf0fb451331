// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.identifiable.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;

import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

/** An identifiable: category, admin data, UUID and its map of extensions. */
public abstract class IdentifiableImpl extends ReferrableImpl implements Identifiable {
    private final Map<String, Object> extensions = new HashMap<>();

    @Override
    protected EClass eStaticClass() {
        return IdentifiablePackage.Literals.IDENTIFIABLE;
    }

    @Override
    public String getCategory() {
        return (String) eGet(IdentifiablePackage.Literals.IDENTIFIABLE__CATEGORY, true);
    }

    @Override
    public void setCategory(String value) {
        eSet(IdentifiablePackage.Literals.IDENTIFIABLE__CATEGORY, value);
    }

    @Override
    public boolean isSetCategory() {
        return eIsSet(IdentifiablePackage.Literals.IDENTIFIABLE__CATEGORY);
    }

    @Override
    public String gGetCategory() {
        return getCategory();
    }

    @Override
    public AdminData getAdminData() {
        return (AdminData) eGet(eClass().getEStructuralFeature("adminData"), true);
    }

    @Override
    public String getUuid() {
        return (String) eGet(IdentifiablePackage.Literals.IDENTIFIABLE__UUID, true);
    }

    @Override
    public boolean isSetUuid() {
        return eIsSet(IdentifiablePackage.Literals.IDENTIFIABLE__UUID);
    }

    @Override
    public void unsetUuid() {
        eUnset(IdentifiablePackage.Literals.IDENTIFIABLE__UUID);
    }

    @Override
    public Map<String, Object> getExtensions() {
        return extensions;
    }
}
