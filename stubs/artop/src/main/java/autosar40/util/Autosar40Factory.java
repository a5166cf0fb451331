// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.util;

import org.eclipse.emf.ecore.EFactory;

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
import autosar40.util.standin.MetaModel;

/** Creates instances of the classes of every AUTOSAR package. */
public interface Autosar40Factory extends EFactory {
    Autosar40Factory eINSTANCE = (Autosar40Factory) MetaModel.factory(Autosar40Package.eNS_URI);

    ARPackage createARPackage();

    /**
     * A crypto key slot interface. The project assigns it to the CryptoKeySlotInterface of
     * applicationdesign.cryptodesign (007) and to that of platformmoduledeployment.crypto (009), so
     * the type is the caller's: the instance is one of the cryptodesign class, the one ARXML loads.
     */
    <T extends PortInterface> T createCryptoKeySlotInterface();

    CryptoKeySlotToPortPrototypeMapping createCryptoKeySlotToPortPrototypeMapping();

    CryptoProvider createCryptoProvider();

    EthernetPhysicalChannel createEthernetPhysicalChannel();

    Machine createMachine();

    NmConfig createNmConfig();

    ProcessToMachineMapping createProcessToMachineMapping();

    SoftwarePackage createSoftwarePackage();

    System createSystem();
}
