// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.datatype.computationmethod.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.LimitValueVariationPoint;
import autosar40.swcomponent.datatype.computationmethod.Compu;
import autosar40.swcomponent.datatype.computationmethod.CompuConst;
import autosar40.swcomponent.datatype.computationmethod.CompuConstContent;
import autosar40.swcomponent.datatype.computationmethod.CompuConstTextContent;
import autosar40.swcomponent.datatype.computationmethod.CompuContent;
import autosar40.swcomponent.datatype.computationmethod.CompuMethod;
import autosar40.swcomponent.datatype.computationmethod.CompuScale;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleConstantContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScaleContents;
import autosar40.swcomponent.datatype.computationmethod.CompuScales;
import autosar40.swcomponent.datatype.computationmethod.ComputationmethodPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class ComputationmethodPackageImpl extends ArPackageImpl implements ComputationmethodPackage {
    public ComputationmethodPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(CompuScale.class).sup(ARObject.class)
            .attr("shortLabel", String.class)
            .attr("symbol", String.class)
            .contain("lowerLimit", LimitValueVariationPoint.class)
            .contain("upperLimit", LimitValueVariationPoint.class)
            .contain("compuScaleContents", CompuScaleContents.class).xmlGroup();
        type(CompuScaleContents.class).abstractClass().sup(ARObject.class);
        type(CompuScaleConstantContents.class).sup(CompuScaleContents.class)
            .contain("compuConst", CompuConst.class);
        type(CompuConst.class).sup(ARObject.class)
            .contain("compuConstContentType", CompuConstContent.class).xmlGroup();
        type(CompuConstContent.class).abstractClass().sup(ARObject.class);
        type(CompuConstTextContent.class).sup(CompuConstContent.class)
            .attr("vt", String.class);
        type(CompuMethod.class).sup(ARElement.class)
            .contain("compuInternalToPhys", Compu.class);
        type(Compu.class).sup(ARObject.class)
            .contain("compuContent", CompuContent.class).xmlGroup();
        type(CompuContent.class).abstractClass().sup(ARObject.class);
        type(CompuScales.class).sup(CompuContent.class)
            .contains("compuScales", CompuScale.class);
    }

    @Override
    public EClass getCompuScale() {
        return eclass("CompuScale");
    }

    @Override
    public EReference getCompuScale_LowerLimit() {
        return reference("CompuScale", "lowerLimit");
    }

    @Override
    public EReference getCompuScale_UpperLimit() {
        return reference("CompuScale", "upperLimit");
    }

    @Override
    public EClass getCompuScaleContents() {
        return eclass("CompuScaleContents");
    }

    @Override
    public EClass getCompuScaleConstantContents() {
        return eclass("CompuScaleConstantContents");
    }

    @Override
    public EClass getCompuConst() {
        return eclass("CompuConst");
    }

    @Override
    public EClass getCompuConstContent() {
        return eclass("CompuConstContent");
    }

    @Override
    public EClass getCompuConstTextContent() {
        return eclass("CompuConstTextContent");
    }

    @Override
    public EAttribute getCompuConstTextContent_Vt() {
        return attribute("CompuConstTextContent", "vt");
    }

    @Override
    public EClass getCompuMethod() {
        return eclass("CompuMethod");
    }

    @Override
    public EClass getCompu() {
        return eclass("Compu");
    }

    @Override
    public EClass getCompuContent() {
        return eclass("CompuContent");
    }

    @Override
    public EClass getCompuScales() {
        return eclass("CompuScales");
    }
}
