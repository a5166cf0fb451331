/*
 * Groups crypto key slots under the executable whose process they are mapped to, so the slots of
 * one executable can be looked up. setSlots follows each mapping from key slot through process to
 * executable and appends the slot to that executable's list, and getSlots reads the list back. The
 * map is kept across calls, so repeated setSlots calls add to it rather than replace it.
 */
package com.huawei.mdc.generator.code.crypto;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class GenerateCryptoService {

    private HashMap<Executable, List<CryptoKeySlot>> executableToKeySlotMap =
        new HashMap<>();

    /**
     *
     * add key slot to executable and key slot map.
     * 
     * @param keySlotCryptoKeySlotToPortPrototypeMappingMk
     *        List<CryptoKeySlotToPortPrototypeMapping>
     */
    public void setSlots(
        List<CryptoKeySlotToPortPrototypeMapping> keySlotCryptoKeySlotToPortPrototypeMappingMk) {
        /* Can acquire an executable through crypto key slot */
        for (CryptoKeySlotToPortPrototypeMapping crypKeySlot : keySlotCryptoKeySlotToPortPrototypeMappingMk) {
            // Mappings with no key slot or no process cannot be tied to an executable and are
            // skipped, as are processes with no executable.
            if (crypKeySlot.getKeySlot() == null
                || crypKeySlot.getProcess() == null) {
                continue;
            }
            CryptoKeySlot keySlot = crypKeySlot.getKeySlot();
            autosar40.adaptiveplatform.executionmanifest.Process process = crypKeySlot.getProcess();
            if (process.getExecutable() == null) {
                continue;
            }
            Executable e = process.getExecutable();
            List<CryptoKeySlot> keySlots = executableToKeySlotMap.get(e);
            if (keySlots == null) {
                // The first slot is wrapped in an ArrayList because later mappings append to this
                // list, which the fixed-size Arrays.asList view would reject.
                executableToKeySlotMap.put(e, new ArrayList<CryptoKeySlot>(
                    Arrays.asList(keySlot)));
            } else {
                keySlots.add(keySlot);
            }
        }

    }

    /**
     *
     * get key slot by executable.
     * 
     * @param e
     *        Executable
     * @return List<CryptoKeySlot>
     */
    public List<CryptoKeySlot> getSlots(Executable e) {
        // Returns null, not an empty list, for an executable that no setSlots call has recorded.
        return executableToKeySlotMap.get(e);
    }

}
