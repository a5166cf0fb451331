// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecordRefConditional;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticextendeddatarecordPackage;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticRecordTriggerEnum;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticextendeddatarecordPackageImpl extends ArPackageImpl implements DiagnosticextendeddatarecordPackage {
    public DiagnosticextendeddatarecordPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticExtendedDataRecord.class).sup(DiagnosticCommonElement.class)
            .attr("customTrigger", String.class)
            .contains("recordElements", DiagnosticParameter.class)
            .attr("recordNumber", Long.class)
            .attr("trigger", DiagnosticRecordTriggerEnum.class)
            .attr("update", Boolean.class);
        type(DiagnosticExtendedDataRecordRefConditional.class).sup(ARObject.class)
            .ref("diagnosticExtendedDataRecord", DiagnosticExtendedDataRecord.class);
    }

    @Override
    public EClass getDiagnosticExtendedDataRecord() {
        return eclass("DiagnosticExtendedDataRecord");
    }

    @Override
    public EAttribute getDiagnosticExtendedDataRecord_RecordNumber() {
        return attribute("DiagnosticExtendedDataRecord", "recordNumber");
    }

    @Override
    public EClass getDiagnosticExtendedDataRecordRefConditional() {
        return eclass("DiagnosticExtendedDataRecordRefConditional");
    }
}
