// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagWithOptionalValue;
import autosar40.genericstructure.generaltemplateclasses.tagwithoptionalvalue.TagwithoptionalvaluePackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class TagwithoptionalvaluePackageImpl extends ArPackageImpl implements TagwithoptionalvaluePackage {
    public TagwithoptionalvaluePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(TagWithOptionalValue.class).sup(ARObject.class)
            .attr("key", String.class)
            .attr("value", String.class);
    }

    @Override
    public EClass getTagWithOptionalValue() {
        return eclass("TagWithOptionalValue");
    }
}
