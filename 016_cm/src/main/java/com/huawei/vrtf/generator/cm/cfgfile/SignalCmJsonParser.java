/*
 * Turns the signal mappings of the given service instances into SignalCmJson entries, one per
 * I-PDU that carries mapped signals. parse first collects the relevant signals through the
 * inherited getAllISignalsSets. parseS2s then fills a PDU-to-signal map through the inherited
 * getISignalIPdus and sortIPdusISignalsByEventType, and builds the entries from it. The inherited
 * allIPdus gives the entry order and dataTypeToPduMap gives each PDU's data type. Entries
 * accumulate in signalCmJsonList, which is never cleared, so repeated parse calls append.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.swcomponent.components.SymbolProps;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;

import com.huawei.vrtf.util.LogUtil;
import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class SignalCmJsonParser extends SomeipCmS2sJsonParser {
    /**
     * Read by SerializeJsonParser after parse; it stays empty when no PDU matched.
     */
    private List<SignalCmJson> signalCmJsonList = new ArrayList<>();

    public List<SignalCmJson> getSignalCmJsonList() {
        return signalCmJsonList;
    }

    public SignalCmJsonParser(LinkedHashSet<ISignalIPdu> allIPduMappings) {
        super(allIPduMappings);
    }

    @Override
    public void parse(LinkedHashSet<AdaptivePlatformServiceInstance> instances,
                      LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>>
                              instanceToISignalMappings, String output) {
        // The output argument is not used; results go only into signalCmJsonList.
        LogUtil.getLogger().debug("====================== In SignalCmJsonParser: ======================");
        getAllISignalsSets(instances, instanceToISignalMappings);
        parseS2s();
    }

    @Override
    protected void parseS2s() {
        LinkedHashMap<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>> iPdusSignals;
        iPdusSignals = new LinkedHashMap<>();
        getISignalIPdus(iPdusSignals);
        sortIPdusISignalsByEventType(iPdusSignals);
        generateS2SJson(iPdusSignals);
    }

    @Override
    protected void generateS2SJson(LinkedHashMap<ISignalIPdu, LinkedHashMap<ISignal, ISignalToIPduMapping>>
                                           iPdusSignals) {
        // An empty map adds no entries.
        if (iPdusSignals.isEmpty()) {
            return;
        }

        // Walks allIPdus rather than the map, so entries follow allIPdus order and PDUs missing
        // from the map are skipped.
        Iterator<ISignalIPdu> it = allIPdus.iterator();
        while (it.hasNext()) {
            ISignalIPdu value = it.next();
            if (iPdusSignals.containsKey(value)) {
                SignalCmJson signalCmJson = new SignalCmJson();
                SomeipCmS2sJson.IsignalIpdu myIPdu = new SomeipCmS2sJson.IsignalIpdu();
                initMyIPdu(value, myIPdu);
                insertMyISignals(iPdusSignals.get(value), myIPdu.iSignals);

                // An empty type string leaves dataType unset, so the entry carries no data type.
                if (!StringUtils.isEmpty(getDataType(value))) {
                    signalCmJson.dataType = getDataType(value);
                }

                signalCmJson.pdu = myIPdu;
                signalCmJsonList.add(signalCmJson);
            }
        }
    }

    private String getDataType(ISignalIPdu iSignalIPdu) {
        String dataTypeString = "";
        String nameSpaceString = "";
        StdCppImplementationDataType dataType;
        // A PDU with no mapped type returns the empty string.
        CppImplementationDataTypeContextTarget targetTypeContextTarget = dataTypeToPduMap.get(iSignalIPdu);

        if (targetTypeContextTarget == null) {
            return dataTypeString;
        }

        // The context target is cast, so any mapped type here has to be a
        // StdCppImplementationDataType.
        dataType = (StdCppImplementationDataType) targetTypeContextTarget;
        nameSpaceString = getNameSpaceStringByDataType(dataType);

        // For example, namespace symbols "a" and "b" with short name "T" give "/ab/T"; with no
        // namespaces the result is just "T".
        if (nameSpaceString.isEmpty()) {
            dataTypeString = dataType.getShortName();
        } else {
            dataTypeString = "/" + nameSpaceString + "/" + dataType.getShortName();
        }
        return dataTypeString;
    }

    private String getNameSpaceStringByDataType(StdCppImplementationDataType dataType) {
        EList<SymbolProps> nameSpaceList = dataType.getNamespaces();
        StringBuffer stringBuffer = new StringBuffer();
        // Symbols are concatenated with no separator between them.
        for (SymbolProps symbolProp : nameSpaceList) {
            stringBuffer.append(symbolProp.getSymbol());
        }
        return stringBuffer.toString();
    }
}
