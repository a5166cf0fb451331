// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.coretopology.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.fibex.fibexcore.corecommunication.CommunicationDirectionType;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.coretopology.CommConnectorPort;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.CoretopologyPackage;
import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar40.system.fibex.fibexcore.coretopology.PhysicalChannel;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CoretopologyPackageImpl extends ArPackageImpl implements CoretopologyPackage {
    public CoretopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(PhysicalChannel.class).abstractClass().sup(Identifiable.class)
            .contains("iSignalTriggerings", ISignalTriggering.class)
            .contains("pduTriggerings", PduTriggering.class);
        type(CommunicationConnector.class).abstractClass().sup(Identifiable.class)
            .contains("ecuCommPortInstances", CommConnectorPort.class);
        type(CommConnectorPort.class).abstractClass().sup(Identifiable.class)
            .attr("communicationDirection", CommunicationDirectionType.class);
        type(EcuInstance.class).sup(FibexElement.class)
            .contains("connectors", CommunicationConnector.class)
            .attr("pnResetTime", Double.class);
    }

    @Override
    public EClass getPhysicalChannel() {
        return eclass("PhysicalChannel");
    }

    @Override
    public EClass getCommunicationConnector() {
        return eclass("CommunicationConnector");
    }

    @Override
    public EClass getCommConnectorPort() {
        return eclass("CommConnectorPort");
    }

    @Override
    public EClass getEcuInstance() {
        return eclass("EcuInstance");
    }

    @Override
    public EReference getEcuInstance_Connectors() {
        return reference("EcuInstance", "connectors");
    }
}
