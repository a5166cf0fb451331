// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.transformer.impl;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.transformer.TransformationProps;
import autosar40.system.transformer.TransformationPropsSet;
import autosar40.system.transformer.TransformerPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class TransformerPackageImpl extends ArPackageImpl implements TransformerPackage {
    public TransformerPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(TransformationPropsSet.class).sup(ARElement.class)
            .contains("transformationProps", TransformationProps.class).xml("TRANSFORMATION-PROPSS");
        type(TransformationProps.class).abstractClass().sup(Identifiable.class);
    }

    @Override
    public EClass getTransformationPropsSet() {
        return eclass("TransformationPropsSet");
    }

    @Override
    public EClass getTransformationProps() {
        return eclass("TransformationProps");
    }
}
