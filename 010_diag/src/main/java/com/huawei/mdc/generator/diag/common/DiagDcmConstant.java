/*
 * Holds constants for the Dcm side of the diagnostic generator. These are integer UDS (ISO 14229)
 * service identifiers, string keys for model attributes, the service table category used for app
 * output, and a nesting depth limit. All are static, and the private constructor blocks
 * instantiation.
 */
package com.huawei.mdc.generator.diag.common;

/**
 * DiagDcmConstant
 *
 */
public class DiagDcmConstant {

    /**
     * The values are the request service identifier bytes defined by UDS; for example, 0x22 is
     * ReadDataByIdentifier, 0x2E is WriteDataByIdentifier and 0x10 is DiagnosticSessionControl.
     */
    public static final int TRANSFER_DATA_SID = 0x36;
    public static final int REQUEST_TRANSFER_EXIT_SID = 0x37;
    public static final int REQUEST_FILE_TRANSFER_SID = 0x38;
    public static final int CLEAR_DTC_INFO_SID = 0x14;
    public static final int COMM_CONTROL_SID = 0x28;
    public static final int READ_DID_SID = 0x22;
    public static final int WRITE_DID_SID = 0x2E;
    public static final int ECU_RESET_SID = 0x11;
    public static final int READ_DTC_INFO_SID = 0x19;
    public static final int ROUTINE_SERVICE_SID = 0x31;
    public static final int SECURITY_ACCESS_SID = 0x27;
    public static final int SESSION_CONTROL_SID = 0x10;
    public static final int IOCONTROL_SID = 0x2F;
    public static final int CONTROL_DTC_SID = 0x85;
    public static final int REQUEST_UP_LOAD_SID = 0x35;
    public static final int REQUEST_DOWN_LOAD_SID = 0x34;
    public static final String INSTANCES = "instances";
    public static final String INSTANE = "instance";
    public static final String MEMORY_INSTANE = "memoryInstance";
    public static final String CONTROL_NUMBER = "number";
    public static final String SECURITY_ACCESS = "securityAccess";
    public static final String SESSION_CONTROL = "sessionControl";
    public static final String DTC_SETTING = "DTCSetting";
    public static final String SUB_FUNCTION = "subFunction";
    public static final String SUB_FUNCTIONS = "subFunctions";
    public static final String SID = "SID";
    /**
     * DiagAppGeneratorImpl passes this category to DiagServiceTableCollectorImpl.initServiceTable
     * before it builds the app DID, IO control and routine instances.
     */
    public static final String SERVICE_TABLE_CATEGORY_APP = "APP";
    /**
     * Nesting depth of a DiagnosticEnvConditionFormula (the top formula is depth 1) from which
     * DcmParser warns about a further nested formula; the nested formula is still parsed.
     */
    public static final int DEPTH = 3;

    private DiagDcmConstant() {
    }
}
