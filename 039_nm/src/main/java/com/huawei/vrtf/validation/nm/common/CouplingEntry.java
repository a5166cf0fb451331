/*
 * Wraps a UDP NM cluster coupling and, once at construction, reads an identifier and a logical
 * network name from the special data group on its variation point. The getters then return the
 * coupling and these two strings, which stay empty when that data is missing.
 */
package com.huawei.vrtf.validation.nm.common;

import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;
import autosar40.genericstructure.varianthandling.VariationPoint;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;

import org.eclipse.emf.common.util.EList;

/**
 * Coupling entry.
 */
public class CouplingEntry {
    private UdpNmClusterCoupling coupling;
    private String identifier = "";
    private String logicalNetworkName = "";

    /**
     * Constructor.
     *
     * @param coupling input coupling
     */
    public CouplingEntry(UdpNmClusterCoupling coupling) {
        // The coupling must be non-null, since its variation point is read on the next line.
        this.coupling = coupling;
        VariationPoint point = coupling.getVariationPoint();
        // Each early return leaves both strings at their empty defaults.
        if (point == null) {
            return;
        }
        Sdg sdg = point.getSdg();
        if (sdg == null) {
            return;
        }
        SdgContents contents = sdg.getSdgContentsType();
        if (contents == null) {
            return;
        }
        EList<Sd> sds = contents.getSds();
        boolean identifierFlag = true;
        boolean networkNameFlag = true;
        // Only the first Sd for each gid is kept, because its flag then turns false; gids
        // Identifier=A then Identifier=B give A.
        for (int i = 0; i < sds.size(); i++) {
            Sd sd = sds.get(i);
            if ("Identifier".equals(sd.getGid()) && identifierFlag) {
                identifier = sd.getValue();
                identifierFlag = false;
            }
            if ("Logical Network Name".equals(sd.getGid()) && networkNameFlag) {
                logicalNetworkName = sd.getValue();
                networkNameFlag = false;
            }
        }
    }

    public UdpNmClusterCoupling getCoupling() {
        return coupling;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLogicalNetworkName() {
        return logicalNetworkName;
    }
}
