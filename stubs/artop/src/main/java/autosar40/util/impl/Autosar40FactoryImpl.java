// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util.impl;

import autosar40.adaptiveplatform.applicationdesign.cryptodesign.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARPackage;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.system.System;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.util.Autosar40Factory;
import autosar40.util.standin.ArFactoryImpl;

public class Autosar40FactoryImpl extends ArFactoryImpl implements Autosar40Factory {
    @Override
    public ARPackage createARPackage() {
        return create(ARPackage.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends PortInterface> T createCryptoKeySlotInterface() {
        return (T) create(CryptoKeySlotInterface.class);
    }

    @Override
    public CryptoKeySlotToPortPrototypeMapping createCryptoKeySlotToPortPrototypeMapping() {
        return create(CryptoKeySlotToPortPrototypeMapping.class);
    }

    @Override
    public CryptoProvider createCryptoProvider() {
        return create(CryptoProvider.class);
    }

    @Override
    public EthernetPhysicalChannel createEthernetPhysicalChannel() {
        return create(EthernetPhysicalChannel.class);
    }

    @Override
    public Machine createMachine() {
        return create(Machine.class);
    }

    @Override
    public NmConfig createNmConfig() {
        return create(NmConfig.class);
    }

    @Override
    public ProcessToMachineMapping createProcessToMachineMapping() {
        return create(ProcessToMachineMapping.class);
    }

    @Override
    public SoftwarePackage createSoftwarePackage() {
        return create(SoftwarePackage.class);
    }

    @Override
    public System createSystem() {
        return create(System.class);
    }
}
