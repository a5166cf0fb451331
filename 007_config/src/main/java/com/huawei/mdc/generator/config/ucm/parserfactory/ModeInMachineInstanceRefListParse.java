/*
 * Maps a list of mode-in-machine instance references to an array of the short names of their
 * target mode declarations, with one array index for each reference.
 */
package com.huawei.mdc.generator.config.ucm.parserfactory;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.impl.ModeInMachineInstanceRefImpl;

import org.eclipse.emf.common.util.EList;

/**
 * ModeInMachineInstanceRefListParse
 *
 */
public class ModeInMachineInstanceRefListParse {
    /**
     * get short names of the target mode declarations of the given refs.
     *
     * @param refs {@code EList<ModeInMachineInstanceRef>}
     * @return string[] short names.
     */
    public static String[] getShortNames(EList<ModeInMachineInstanceRef> refs) {
        // A slot stays null when its ref has no target mode declaration or the declaration's short
        // name is unset. For example, three refs where only the second lacks a target give {a,
        // null, c}.
        String[] shortNameStrings = new String[refs.size()];

        for (int index = 0; index < refs.size(); index++) {
            // If any element is not a ModeInMachineInstanceRefImpl, the whole result becomes an
            // empty array, even when earlier slots were already filled.
            if (!(refs.get(index) instanceof ModeInMachineInstanceRefImpl)) {
                return new String[0];
            }
            ModeInMachineInstanceRefImpl refImpl =
                    ModeInMachineInstanceRefImpl.class.cast(refs.get(index));
            if (refImpl.getTargetModeDeclaration() != null
                    && refImpl.getTargetModeDeclaration().isSetShortName()) {
                String shortName = refImpl.getTargetModeDeclaration().getShortName();
                shortNameStrings[index] = shortName;
            }
        }
        return shortNameStrings;
    }
}
