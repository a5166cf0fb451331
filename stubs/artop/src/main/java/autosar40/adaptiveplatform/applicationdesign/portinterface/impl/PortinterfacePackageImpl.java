// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface.impl;

import autosar40.adaptiveplatform.applicationdesign.comspec.PersistencyRedundancyEnum;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationError;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ApApplicationErrorDomain;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyCollectionLevelUpdateStrategyEnum;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyDataElement;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyFileProxy;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyFileProxyInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PersistencyKeyValueDatabaseInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmCheckpoint;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmHealthChannelInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmHealthChannelStatus;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmRecoveryActionInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmSupervisedEntityInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PortinterfacePackage;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.TimeBaseKindEnum;
import autosar40.adaptiveplatform.applicationdesign.portinterface.TimeSynchronizationMasterInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.TimeSynchronizationSlaveInterface;
import autosar40.commonstructure.implementationdatatypes.AbstractImplementationDataType;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.util.standin.ArPackageImpl;
import java.math.BigInteger;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class PortinterfacePackageImpl extends ArPackageImpl implements PortinterfacePackage {
    public PortinterfacePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(PersistencyCollectionLevelUpdateStrategyEnum.class);
        enumType(TimeBaseKindEnum.class);
        type(ServiceInterface.class).sup(PortInterface.class)
            .contains("events", VariableDataPrototype.class)
            .contains("fields", Field.class)
            .contains("methods", ClientServerOperation.class)
            .contains("possibleErrors", ApApplicationError.class);
        type(Field.class).sup(AutosarDataPrototype.class)
            .attr("hasGetter", Boolean.class)
            .attr("hasNotifier", Boolean.class)
            .attr("hasSetter", Boolean.class);
        type(ApApplicationError.class).sup(Identifiable.class)
            .attr("errorCode", Integer.class)
            .ref("errorDomain", ApApplicationErrorDomain.class);
        type(ApApplicationErrorDomain.class).sup(ARElement.class)
            .contains("namespaces", SymbolProps.class)
            .attr("value", BigInteger.class);
        type(PersistencyInterface.class).abstractClass().sup(PortInterface.class)
            .attr("redundancy", PersistencyRedundancyEnum.class);
        type(PersistencyDataElement.class).sup(AutosarDataPrototype.class);
        type(PersistencyFileProxy.class).sup(Identifiable.class)
            .attr("fileName", String.class);
        type(PersistencyFileProxyInterface.class).sup(PersistencyInterface.class)
            .contains("fileProxies", PersistencyFileProxy.class).xml("FILE-PROXYS");
        type(PersistencyKeyValueDatabaseInterface.class).sup(PersistencyInterface.class)
            .contains("dataElements", PersistencyDataElement.class)
            .refs("dataTypeForSerializations", AbstractImplementationDataType.class);
        type(PhmCheckpoint.class).sup(Identifiable.class)
            .attr("checkpointId", Long.class);
        type(PhmHealthChannelInterface.class).sup(PortInterface.class)
            .contains("status", PhmHealthChannelStatus.class).xml("STATUSS");
        type(PhmHealthChannelStatus.class).sup(Identifiable.class)
            .attr("statusId", Long.class);
        type(PhmRecoveryActionInterface.class).sup(PortInterface.class)
            .contain("recovery", ClientServerOperation.class);
        type(PhmSupervisedEntityInterface.class).sup(PortInterface.class)
            .contains("checkpoints", PhmCheckpoint.class);
        type(TimeSynchronizationMasterInterface.class).sup(PortInterface.class)
            .attr("timeBaseKind", TimeBaseKindEnum.class);
        type(TimeSynchronizationSlaveInterface.class).sup(PortInterface.class)
            .attr("timeBaseKind", TimeBaseKindEnum.class);
    }

    @Override
    public EClass getServiceInterface() {
        return eclass("ServiceInterface");
    }

    @Override
    public EClass getField() {
        return eclass("Field");
    }

    @Override
    public EAttribute getField_HasGetter() {
        return attribute("Field", "hasGetter");
    }

    @Override
    public EAttribute getField_HasNotifier() {
        return attribute("Field", "hasNotifier");
    }

    @Override
    public EAttribute getField_HasSetter() {
        return attribute("Field", "hasSetter");
    }

    @Override
    public EClass getApApplicationError() {
        return eclass("ApApplicationError");
    }

    @Override
    public EAttribute getApApplicationError_ErrorCode() {
        return attribute("ApApplicationError", "errorCode");
    }

    @Override
    public EClass getApApplicationErrorDomain() {
        return eclass("ApApplicationErrorDomain");
    }

    @Override
    public EReference getApApplicationErrorDomain_Namespaces() {
        return reference("ApApplicationErrorDomain", "namespaces");
    }

    @Override
    public EClass getPersistencyInterface() {
        return eclass("PersistencyInterface");
    }

    @Override
    public EClass getPersistencyDataElement() {
        return eclass("PersistencyDataElement");
    }

    @Override
    public EClass getPersistencyFileProxy() {
        return eclass("PersistencyFileProxy");
    }

    @Override
    public EClass getPersistencyFileProxyInterface() {
        return eclass("PersistencyFileProxyInterface");
    }

    @Override
    public EClass getPersistencyKeyValueDatabaseInterface() {
        return eclass("PersistencyKeyValueDatabaseInterface");
    }

    @Override
    public EClass getPhmCheckpoint() {
        return eclass("PhmCheckpoint");
    }

    @Override
    public EClass getPhmHealthChannelInterface() {
        return eclass("PhmHealthChannelInterface");
    }

    @Override
    public EClass getPhmHealthChannelStatus() {
        return eclass("PhmHealthChannelStatus");
    }

    @Override
    public EClass getPhmRecoveryActionInterface() {
        return eclass("PhmRecoveryActionInterface");
    }

    @Override
    public EReference getPhmRecoveryActionInterface_Recovery() {
        return reference("PhmRecoveryActionInterface", "recovery");
    }

    @Override
    public EClass getPhmSupervisedEntityInterface() {
        return eclass("PhmSupervisedEntityInterface");
    }

    @Override
    public EClass getTimeSynchronizationMasterInterface() {
        return eclass("TimeSynchronizationMasterInterface");
    }

    @Override
    public EClass getTimeSynchronizationSlaveInterface() {
        return eclass("TimeSynchronizationSlaveInterface");
    }
}
