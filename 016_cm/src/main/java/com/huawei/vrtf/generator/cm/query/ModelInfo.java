/*
 * Builds, for an executable, the sorted set of header paths its service ports need, and passes
 * through its port set from the cm info. Each provided service interface maps to a "_skeleton.h"
 * path and each required one to a "_proxy.h" path, both made from the lowercased namespace path
 * and interface name.
 */
package com.huawei.vrtf.generator.cm.query;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SymbolProps;

import com.huawei.vrtf.generator.cm.CmInfo;
import com.huawei.vrtf.generator.cm.CmParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.common.util.EList;

public class ModelInfo {
    /**
     * Headers come from getPortPrototypesOfExecutable, while getPortPrototype below reads a
     * separate CmInfo method.
     */
    public LinkedHashSet<String> getPortPrototypeStr(Executable executable) {
        CmInfo appInfo = CmParser.getCmInfo();
        return filterPort(appInfo.getPortPrototypesOfExecutable(executable));
    }

    public LinkedHashSet<PortPrototype> getPortPrototype(Executable executable) {
        CmInfo appInfo = CmParser.getCmInfo();
        return appInfo.getPortPrototype(executable);
    }

    /**
     * Example: a P port providing "Radar" in namespaces "Ara" and "Demo" gives
     * "ara/demo/radar_skeleton.h"; a port whose interface is not a ServiceInterface adds nothing.
     */
    private LinkedHashSet<String> filterPort(LinkedHashSet<PortPrototype> ports) {
        List<String> duplicateService = new ArrayList<>();
        for (PortPrototype port : ports) {
            if (port instanceof PPortPrototype) {
                PPortPrototype pport = (PPortPrototype) port;
                if (!(pport.getProvidedInterface() instanceof ServiceInterface)) {
                    continue;
                }
                EList<SymbolProps> props = pport.getProvidedInterface().getNamespaces();
                StringBuilder builder = new StringBuilder();
                for (SymbolProps symbolProps : props) {
                    builder.append(symbolProps.getSymbol()).append('/');
                }
                builder.append(pport.getProvidedInterface().getShortName());
                String str = builder.toString().toLowerCase(Locale.ENGLISH) + "_skeleton.h";
                // The list check removes duplicates, so two ports of the same interface and side
                // give one header.
                if (!duplicateService.contains(str)) {
                    duplicateService.add(str);
                }
            }
            if (port instanceof RPortPrototype) {
                RPortPrototype rport = (RPortPrototype) port;
                if (!(rport.getRequiredInterface() instanceof ServiceInterface)) {
                    continue;
                }
                EList<SymbolProps> props = rport.getRequiredInterface().getNamespaces();
                StringBuilder builder = new StringBuilder();
                for (SymbolProps symbolProps : props) {
                    builder.append(symbolProps.getSymbol()).append('/');
                }
                builder.append(rport.getRequiredInterface().getShortName());
                String str = builder.toString().toLowerCase(Locale.ENGLISH) + "_proxy.h";
                if (!duplicateService.contains(str)) {
                    duplicateService.add(str);
                }
            }
        }
        // Sorting makes the result alphabetical whatever the port order, and the LinkedHashSet
        // keeps that sorted order.
        Collections.sort(duplicateService);
        return new LinkedHashSet<>(duplicateService);
    }
}
