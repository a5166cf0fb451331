// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticAbstractDataIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DatabyidentifierPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifierClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifierClass;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DatabyidentifierPackageImpl extends ArPackageImpl implements DatabyidentifierPackage {
    public DatabyidentifierPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticDataByIdentifier.class).abstractClass().sup(DiagnosticServiceInstance.class)
            .ref("dataIdentifier", DiagnosticAbstractDataIdentifier.class);
        type(DiagnosticReadDataByIdentifier.class).sup(DiagnosticDataByIdentifier.class)
            .ref("readClass", DiagnosticReadDataByIdentifierClass.class);
        type(DiagnosticReadDataByIdentifierClass.class).sup(DiagnosticServiceClass.class)
            .attr("maxDidToRead", Long.class);
        type(DiagnosticWriteDataByIdentifier.class).sup(DiagnosticDataByIdentifier.class)
            .ref("writeClass", DiagnosticWriteDataByIdentifierClass.class);
        type(DiagnosticWriteDataByIdentifierClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticDataByIdentifier() {
        return eclass("DiagnosticDataByIdentifier");
    }

    @Override
    public EReference getDiagnosticDataByIdentifier_DataIdentifier() {
        return reference("DiagnosticDataByIdentifier", "dataIdentifier");
    }

    @Override
    public EClass getDiagnosticReadDataByIdentifier() {
        return eclass("DiagnosticReadDataByIdentifier");
    }

    @Override
    public EReference getDiagnosticReadDataByIdentifier_ReadClass() {
        return reference("DiagnosticReadDataByIdentifier", "readClass");
    }

    @Override
    public EClass getDiagnosticReadDataByIdentifierClass() {
        return eclass("DiagnosticReadDataByIdentifierClass");
    }

    @Override
    public EClass getDiagnosticWriteDataByIdentifier() {
        return eclass("DiagnosticWriteDataByIdentifier");
    }

    @Override
    public EReference getDiagnosticWriteDataByIdentifier_WriteClass() {
        return reference("DiagnosticWriteDataByIdentifier", "writeClass");
    }

    @Override
    public EClass getDiagnosticWriteDataByIdentifierClass() {
        return eclass("DiagnosticWriteDataByIdentifierClass");
    }
}
