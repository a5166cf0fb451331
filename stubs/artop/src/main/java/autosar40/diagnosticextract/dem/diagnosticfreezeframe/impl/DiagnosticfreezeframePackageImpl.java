// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticfreezeframe.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticRecordTriggerEnum;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticfreezeframePackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticfreezeframePackageImpl extends ArPackageImpl implements DiagnosticfreezeframePackage {
    public DiagnosticfreezeframePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DiagnosticRecordTriggerEnum.class);
        type(DiagnosticFreezeFrame.class).sup(DiagnosticCommonElement.class)
            .attr("customTrigger", String.class)
            .contain("recordNumber", PositiveIntegerValueVariationPoint.class)
            .attr("trigger", DiagnosticRecordTriggerEnum.class)
            .attr("update", Boolean.class);
        type(DiagnosticFreezeFrameRefConditional.class).sup(ARObject.class)
            .ref("diagnosticFreezeFrame", DiagnosticFreezeFrame.class);
    }

    @Override
    public EClass getDiagnosticFreezeFrame() {
        return eclass("DiagnosticFreezeFrame");
    }

    @Override
    public EAttribute getDiagnosticFreezeFrame_Trigger() {
        return attribute("DiagnosticFreezeFrame", "trigger");
    }

    @Override
    public EClass getDiagnosticFreezeFrameRefConditional() {
        return eclass("DiagnosticFreezeFrameRefConditional");
    }
}
