// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency.impl;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyCollectionLevelUpdateStrategyEnum;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyDeployment;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyElementLevelUpdateStrategyEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFile;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValuePair;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToFileArrayMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyCrc;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyHandling;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyRedundancyMOutOfN;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import java.math.BigInteger;
import java.net.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class PersistencyPackageImpl extends ArPackageImpl implements PersistencyPackage {
    public PersistencyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(PersistencyElementLevelUpdateStrategyEnum.class);
        type(PersistencyDeployment.class).abstractClass().sup(UploadablePackageElement.class)
            .attr("maximumAllowedSize", BigInteger.class)
            .attr("minimumSustainedSize", Long.class)
            .contains("redundancyHandlings", PersistencyRedundancyHandling.class)
            .attr("updateStrategy", PersistencyCollectionLevelUpdateStrategyEnum.class);
        type(PersistencyFileArray.class).sup(PersistencyDeployment.class)
            .contains("files", PersistencyFile.class)
            .attr("uri", URI.class);
        type(PersistencyKeyValueDatabase.class).sup(PersistencyDeployment.class)
            .contains("keyValuePairs", PersistencyKeyValuePair.class)
            .attr("uri", URI.class);
        type(PersistencyFile.class).sup(Identifiable.class)
            .attr("contentUri", URI.class)
            .attr("fileName", String.class)
            .attr("updateStrategy", PersistencyElementLevelUpdateStrategyEnum.class);
        type(PersistencyKeyValuePair.class).sup(Identifiable.class)
            .contain("initValue", ValueSpecification.class)
            .attr("updateStrategy", PersistencyElementLevelUpdateStrategyEnum.class)
            .ref("valueDataType", AbstractImplementationDataType.class);
        type(PersistencyPortPrototypeToFileArrayMapping.class).sup(UploadablePackageElement.class)
            .ref("persistencyFileArray", PersistencyFileArray.class)
            .contain("portPrototype", PortPrototypeInExecutableInstanceRef.class).xml("PORT-PROTOTYPE-IREF")
            .ref("process", Process.class);
        type(PersistencyPortPrototypeToKeyValueDatabaseMapping.class).sup(UploadablePackageElement.class)
            .ref("keyValueStorage", PersistencyKeyValueDatabase.class)
            .contain("portPrototype", PortPrototypeInExecutableInstanceRef.class).xml("PORT-PROTOTYPE-IREF")
            .ref("process", Process.class);
        type(PersistencyRedundancyHandling.class).abstractClass().sup(ARObject.class);
        type(PersistencyRedundancyCrc.class).sup(PersistencyRedundancyHandling.class)
            .attr("algorithmFamily", String.class)
            .attr("length", Long.class);
        type(PersistencyRedundancyMOutOfN.class).sup(PersistencyRedundancyHandling.class)
            .attr("m", Long.class)
            .attr("n", Long.class);
    }

    @Override
    public EClass getPersistencyDeployment() {
        return eclass("PersistencyDeployment");
    }

    @Override
    public EClass getPersistencyFileArray() {
        return eclass("PersistencyFileArray");
    }

    @Override
    public EAttribute getPersistencyFileArray_Uri() {
        return attribute("PersistencyFileArray", "uri");
    }

    @Override
    public EClass getPersistencyKeyValueDatabase() {
        return eclass("PersistencyKeyValueDatabase");
    }

    @Override
    public EAttribute getPersistencyKeyValueDatabase_Uri() {
        return attribute("PersistencyKeyValueDatabase", "uri");
    }

    @Override
    public EClass getPersistencyFile() {
        return eclass("PersistencyFile");
    }

    @Override
    public EAttribute getPersistencyFile_FileName() {
        return attribute("PersistencyFile", "fileName");
    }

    @Override
    public EClass getPersistencyKeyValuePair() {
        return eclass("PersistencyKeyValuePair");
    }

    @Override
    public EClass getPersistencyPortPrototypeToFileArrayMapping() {
        return eclass("PersistencyPortPrototypeToFileArrayMapping");
    }

    @Override
    public EClass getPersistencyPortPrototypeToKeyValueDatabaseMapping() {
        return eclass("PersistencyPortPrototypeToKeyValueDatabaseMapping");
    }

    @Override
    public EReference getPersistencyPortPrototypeToKeyValueDatabaseMapping_PortPrototype() {
        return reference("PersistencyPortPrototypeToKeyValueDatabaseMapping", "portPrototype");
    }

    @Override
    public EClass getPersistencyRedundancyHandling() {
        return eclass("PersistencyRedundancyHandling");
    }

    @Override
    public EClass getPersistencyRedundancyCrc() {
        return eclass("PersistencyRedundancyCrc");
    }

    @Override
    public EAttribute getPersistencyRedundancyCrc_Length() {
        return attribute("PersistencyRedundancyCrc", "length");
    }

    @Override
    public EClass getPersistencyRedundancyMOutOfN() {
        return eclass("PersistencyRedundancyMOutOfN");
    }

    @Override
    public EAttribute getPersistencyRedundancyMOutOfN_M() {
        return attribute("PersistencyRedundancyMOutOfN", "m");
    }
}
