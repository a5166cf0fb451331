/*
 * Groups crypto key slots by the executable of the process each slot is mapped to. setSlots builds
 * the map and getSlots reads it, so setSlots must be called first. Executable keys are matched
 * using their equals and hashCode.
 */
package com.huawei.mdc.generator.crypto.code;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class groups the crypto key slots by the executable of their process.
 *
 */
public class GenerateCryptoService {
    private HashMap<Executable, List<CryptoKeySlot>> executableToKeySlotMap = new HashMap<>();

    /**
     * set slots
     *
     * @param slotToPortPrototypeMappingList the KeySlot ToPortPrototypeMapping List
     */
    public void setSlots(final List<CryptoKeySlotToPortPrototypeMapping> slotToPortPrototypeMappingList) {
        // A mapping with no key slot, no process, or a process without an executable is skipped
        // without any log message.
        for (CryptoKeySlotToPortPrototypeMapping mapping : slotToPortPrototypeMappingList) {
            if (mapping.getKeySlot() == null || mapping.getProcess() == null) {
                continue;
            }
            CryptoKeySlot slot = mapping.getKeySlot();
            autosar40.adaptiveplatform.executionmanifest.Process process = mapping.getProcess();
            if (process.getExecutable() == null) {
                continue;
            }
            Executable exe = process.getExecutable();
            // Repeated calls append to the existing lists, so a slot that is mapped twice to the
            // same executable appears twice.
            executableToKeySlotMap.computeIfAbsent(exe, keyslot -> new ArrayList<>()).add(slot);
        }
    }

    /**
     * get slots
     *
     * @param executable executable
     * @return the slots
     */
    public List<CryptoKeySlot> getSlots(Executable executable) {
        // Returns null rather than an empty list when an executable has no slots, and it returns
        // the internal list itself.
        return executableToKeySlotMap.get(executable);
    }
}
