/*
 * A signal-based PDU entry of serialize.json holds the PDU's C++ data type path and the PDU with
 * its signals, which Gson writes under the key pduAttr.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

public class SignalCmJson {
    @SuppressWarnings("checkstyle:MemberName")
    String dataType;

    @SuppressWarnings("checkstyle:MemberName")
    @SerializedName("pduAttr")
    SomeipCmS2sJson.IsignalIpdu pdu;

    @Override
    public String toString() {
        return "SignalCmJson [dataType=" + dataType + ", pdu=" + pdu + "]";
    }
}
