// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.serializationproperties.impl;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class SerializationpropertiesPackageImpl extends ArPackageImpl implements SerializationpropertiesPackage {
    public SerializationpropertiesPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(TransformationPropsToServiceInterfaceElementMappingSet.class).sup(ARElement.class)
            .contains("mappings", TransformationPropsToServiceInterfaceElementMapping.class);
    }

    @Override
    public EClass getTransformationPropsToServiceInterfaceElementMappingSet() {
        return eclass("TransformationPropsToServiceInterfaceElementMappingSet");
    }
}
