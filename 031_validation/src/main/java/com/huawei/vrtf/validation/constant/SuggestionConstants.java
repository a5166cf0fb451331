package com.huawei.vrtf.validation.constant;

/**
 * A constant class of suggestion message
 *
 */
public final class SuggestionConstants {
    /**
     * CONSTR_3540 suggestion.
     */
    public static final String CONSTR_3540 = "Set the Supervision Checkpoint to ensure that"
            + " it belongs to only one Supervision Graph.";

    /**
     * RTF_CONSTR_1101 suggestion
     */
    public static final String RTF_CONSTR_1101 = "Configure the Checkpoint Id attributes of the Checkpoints under the"
            + " same Phm Supervised Entity Interface to ensure that they are unique.";
    /**
     * RTF_CONSTR_1101_2 suggestion
     */
    public static final String RTF_CONSTR_1101_2 = "Configure the Checkpoints under the Platform Health Management "
            + "Contribution to ensure that they are unique.";
    /**
     * RTF_CONSTR_1100_USE_MULTI suggestion
     */
    public static final String RTF_CONSTR_1100_USE_MULTI = "Set the Local Supervision to ensure that it uses only one "
            + "Supervised Entity.";
    /**
     * RTF_CONSTR_1100_USED_BY_MULTI suggestion
     */
    public static final String RTF_CONSTR_1100_USED_BY_MULTI = "Set the Supervised Entity to ensure that it is used by "
            + "only one Local Supervision.";
    /**
     * CONSTR_3176 suggestion
     */
    public static final String CONSTR_3176 = "Set the Window Size Valid attribute in the E2E Profile Configuration to "
            + "a value in the required range.";
    /**
     * CONSTR_6301 suggestion
     */
    public static final String CONSTR_6301 = "Modify the Window Size Invalid and Window Size Valid attributes in the "
            + "E2E Profile Configuration to ensure they meet the requirements.";
    /**
     * CONSTR_6302 suggestion
     */
    public static final String CONSTR_6302 = "Modify the Window Size Init and Window Size Valid attributes in the E2E "
            + "Profile Configuration to ensure they meet the requirements.";
    /**
     * CONSTR_3499 suggestion
     */
    public static final String CONSTR_3499 = "Set the Start Address attribute of the %s to a value in the [0, "
            + "65535] range.";
    /**
     * CONSTR_5000 suggestion
     */
    public static final String CONSTR_5000 = "Set the End Address attribute of the %s to a value in the [0, "
            + "65535] range.";
    /**
     * RTF_CONSTR_3040 suggestion
     */
    public static final String RTF_CONSTR_3040 = "Ensure that the current Executable is the main diagnostic "
            + "process. Otherwise, change the Short Name.";
    /**
     * RTF_CONSTR_3041 suggestion
     */
    public static final String RTF_CONSTR_3041 = "Modify the Start Address or End Address attribute to ensure that the"
            + " Start Address is not greater than the End Address.";
    /**
     * RTF_CONSTR_3042 suggestion
     */
    public static final String RTF_CONSTR_3042 = "Modify the Start Address and End Address attributes to ensure that "
            + "the address ranges of the Request Configurations configured with the same Request Type (PHYSICAL or "
            + "FUNCTIONAL) do not overlap.";

    /**
     *CONSTR_3177 suggestion
     */
    public static final String CONSTR_3177 = "Modify the Max Error State Valid, Max Error State Init, and "
            + "Max Error State Invalid attributes in the E2E Profile Configuration to ensure they meet the "
            + "requirements.";

    /**
     *CONSTR_3178 suggestion
     */
    public static final String CONSTR_3178 = "Modify the Min Ok State Valid, Min Ok State Init, and Min Ok State "
            + "Invalid attributes in the E2E Profile Configuration to ensure they meet the requirements.";

    /**
     *CONSTR_3179 suggestion
     */
    public static final String CONSTR_3179 = "Modify the Min Ok State Init, Max Error State Init, and Window Size "
            + "Valid attributes in the E2E Profile Configuration to ensure they meet the requirements.";

    /**
     *CONSTR_3180 suggestion
     */
    public static final String CONSTR_3180 = "Modify the Min Ok State Valid, Max Error State Valid, and Window Size "
            + "Valid attributes in the E2E Profile Configuration to ensure they meet the requirements.";

    /**
     *CONSTR_3181 suggestion
     */
    public static final String CONSTR_3181 = "Modify the Min Ok State Invalid, Max Error State Invalid, and Window "
            + "Size Valid attributes in the E2E Profile Configuration to ensure they meet the requirements.";

    /**
     *CONSTR_6300 suggestion
     */
    public static final String CONSTR_6300 = "When an E2E Profile Configuration is referenced by an End2 End Method "
            + "Protection Props , its Max Delta Counter attribute shall be set to {0} supported by the value options "
            + "of the Profile Name attribute.";

    /**
     *CONSTR_3493 suggestion
     */
    public static final String CONSTR_3493 = "When Profile Name in E2E Profile Configuration is set to {0}, {1} "
            + "cannot be configured.";

    /**
     * CONSTR_3538 suggestion
     */
    public static final String CONSTR_3538 = "Modify the \"%s\" referenced by the Service Instance attribute or the "
            + "\"%s\" referenced by the Communication Connector attribute to ensure that it is different among the "
            + "%s elements.";

    /**
     * CONSTR_1550 suggestion
     */
    public static final String CONSTR_1550 = "Modify the ProcessDesign to ensure that it is referenced by only one "
            + "Process.";

    /**
     * CONSTR_1693 suggestion
     */
    public static final String CONSTR_1693 = "Modify the Executable referenced by the \"%s\" to ensure it is the same"
            + " as the Executable referenced by the associated Process Design.";

    /**
     * CONSTR_3496 suggestion
     */
    public static final String CONSTR_3496 = "Set the Gid attribute of the {0} to a value within the specified range.";

    /**
     * CONSTR_3492 suggestion
     */
    public static final String CONSTR_3492 = "Set the Logical Address attribute of the {0} to a value that meets "
            + "the requirements.";

    /**
     * RTF_CONSTR_3069 suggestion
     */
    public static final String RTF_CONSTR_3069 = "Set the Logical Address attribute of the %s to a value that meets "
            + "the requirements.";

    /**
     * CONSTR_3425 suggestion
     */
    public static final String CONSTR_3425 = "Modify the Do Ip Instantiation elements to ensure that the current "
            + "Machine has only one Do Ip Instantiation element.";

    /**
     * RTF_CONSTR_3029 suggestion
     */
    public static final String RTF_CONSTR_3029 = "Set the Gid attribute of the {0} to a value that is not empty.";

    /**
     * CONSTR_3498_MSG suggestion
     */
    public static final String CONSTR_3498_MSG = "Set the Logical Address attribute of the {0} to a value within the "
            + "specified range.";

    /**
     * RTF_CONSTR_3032_MSG suggestion
     */
    public static final String RTF_CONSTR_3032_MSG = "Modify Network Interfaces to ensure that the current "
            + "Do Ip Instantiation element has only one Network Interface.";

    /**
     * CONSTR_3495_MSG suggestion
     */
    public static final String CONSTR_3495_MSG = "Set the Eid of the {0} to a value within the specified range.";
    
    /**
     * CONSTR_3552 suggestion.
     */
    public static final String CONSTR_3552 = "Configure the Event Element Mapping of the %s to ensure "
            + "it references all Sub Elements of the Std Cpp Impl Data Type whose Category is STRUCTURE or "
            + "references the Std Cpp Impl Data Type whose Category is not STRUCTURE.";

    /**
     * RTF_CONSTR_0060
     */
    public static final String RTF_CONSTR_0060 = "Modify the Root Data Prototype attribute to ensure it references "
            + "an event configured for a Service Interface of the Service Interface Deployment corresponding to "
            + "its associated Service Instance.";

    /**
     * RTF_CONSTR_0061
     */
    public static final String RTF_CONSTR_0061_EVENT = "Set the Root Data Prototype attribute of the "
            + "Event Element Mapping to an Event.";

    /**
     * RTF_CONSTR_0061
     */
    public static final String RTF_CONSTR_0061_FIELD = "Set the Root Data Prototype attribute of the "
            + "Field Mapping to a Field.";

    /**
     * RTF_CONSTR_0063
     */
    public static final String RTF_CONSTR_0063 = "Set the Target Data Prototype attribute of the "
            + "Event Element Mapping under the \"%s\" to the Std Cpp Impl Data Type whose Category is VECTOR or "
            + "RawMemory when the Dynamic Length attribute is set to True or to the Std Cpp Impl Data Type whose "
            + "Category is ARRAY when the Dynamic Length attribute is set to False.";

    /**
     * RTF_CONSTR_0077
     */
    public static final String RTF_CONSTR_0077 = "Machine design can be configured with at most one DDS service"
            + "discovery multicast address, and the address range must be the multicast address range. All DDS "
            + "services use the same multicast address.";

    /**
     * RTF_CONSTR_3031
     */
    public static final String RTF_CONSTR_3031 = "Set the Is Activation Line Dependent attribute to False.";

    /**
    * CONSTR_3307 suggestion.
    */
    public static final String CONSTR_3307 = "Configure a Udp Port for the SOME/IP Instance To Machine Mapping that "
            + "references the current SOME/IP Provided Service Instance.";

    /**
    * CONSTR_3308 suggestion.
    */
    public static final String CONSTR_3308 = "Configure a TCP port for the SOME/IP Instance To Machine Mapping that "
            + "references the current SOME/IP Provided Service Instance.";

    /**
    * CONSTR_3309 suggestion.
    */
    public static final String CONSTR_3309 = "Configure a UDP port for the SOME/IP Instance To Machine Mapping that "
            + "references the current SOME/IP Provided Service Instance.";

    /**
    * CONSTR_3310 suggestion.
    */
    public static final String CONSTR_3310 = "Configure a TCP port for the SOME/IP Instance To Machine Mapping that "
            + "references the current SOME/IP Provided Service Instance.";

    /**
    * CONSTR_1834 suggestion.
    */
    public static final String CONSTR_1834 = "Configure the initValue for DiagnosticCondition.";

    /**
    * CONSTR_1841 suggest message.
    */
    public static final String CONSTR_1841 = "Configure the enableCondition for DiagnosticEnableConditionGroup";

    /**
    * CONSTR_1845 suggest message.
    */
    public static final String CONSTR_1845 = "Configure the enableCondition for DiagnosticEnableConditionPortMapping";
    /**
     * CONSTR_3391 suggestion
     */
    public static final String CONSTR_3391 = "Configure the {1} attribute to ensure it is referenced from the {1} "
            + "Deployment in the Service Interface Deployment corresponding to the Service Instance to which the "
            + "Service Interface Element Secure Com Config belongs.";


    /**
    * CONSTR_1698 suggest message.
    */
    public static final String CONSTR_1698 = "Refer to a SwcServiceDependency aggregated by an "
            + "AdaptiveSwcInternalBehavior and aggregates a DiagnosticClearConditionNeeds";

    /**
    * CONSTR_1502 suggest message.
    */
    public static final String CONSTR_1502 = "Refer to a SwcServiceDependency aggregated by an "
            + "AdaptiveSwcInternalBehavior and aggregates a DiagnosticEnableConditionNeeds";

    /**
     * RTF_CONSTR_0068 suggestion
     */
    public static final String RTF_CONSTR_0068
            = "Modify the Event, Method Call, Method Return, Getter Call, Getter Return,"
            + " Setter Call, Setter Return, and Field Notify to ensure that they are referenced by"
            + " only one Service Interface Element Secure Com Config.";

    /**
     * RTF_CONSTR_0070 suggestion
     */
    public static final String RTF_CONSTR_0070 =
            "Set the Category value of the {0} to ensure it is consistent with that"
            + " of the Sec Oc Secure Com Props in the Secure Com Props Set.";

    /**
     * MDC_CONSTR_7511 suggestion
     */
    public static final String MDC_CONSTR_7511 = "Set the value of the Pnc Filter Data Mask attribute of the"
            + " %s to ensure that it can only be 0 or 1, and meets the condition that the value of the "
            + "Pnc Vector Length attribute is greater than or equal to the value calculated by dividing the"
            + " length of the Pnc Filter Data Mask attribute by 8.";

    /**
     * MDC_CONSTR_7513_1 suggestion
     */
    public static final String MDC_CONSTR_7513_1 = "Configure the value of the Nm User Data Length or Nm "
            + "User Data Offset attribute of the %s or configure the value of the Pnc Vector Length "
            + "or Pnc Vector Offset attribute of the %s to ensure that the values meet the following condition: "
            + "Nm User Data Length + Nm User Data Offset <= Pnc Vector Offset or Pnc Vector Length + "
            + "Pnc Vector Offset <= Nm User Data Offset.";

    /**
     * MDC_CONSTR_7513_2_NID suggestion
     */
    public static final String MDC_CONSTR_7513_2_NID = "Set the value of the Nm User Data Offset attribute of "
            + "the %s to ensure that it is different from the value of an Nm Nid Position.";

    /**
     * MDC_CONSTR_7513_2_CBV suggestion
     */
    public static final String MDC_CONSTR_7513_2_CBV = "Set the value of the Nm User Data Offset attribute of the"
            + " %s to ensure that it is different from the value of an Nm Cbv Position.";

    /**
     * MDC_CONSTR_7513_3_NID suggestion
     */
    public static final String MDC_CONSTR_7513_3_NID
            = "Set the value of the Pnc Vector Offset attribute of the %s to ensure that it is different from "
            + "the value of an or Nm Nid Position.";

    /**
     * MDC_CONSTR_7513_3_CBV suggestion
     */
    public static final String MDC_CONSTR_7513_3_CBV
            = "Set the value of the Pnc Vector Offset attribute of the %s to ensure that it is different from "
            + "the value of an Nm Cbv Position.";

    /**
     * CONSTR_1723 suggestion
     */
    public static final String CONSTR_1723 = "Set the Service Instance Id of the %s to ensure that it is "
            + "globally unique under the same instantiated Service Interface Id.";

    /**
     * INSTANCE_405025 suggestion
     */
    public static final String INSTANCE_405025 = "Set the Unicast Network EndPoint of the %s to ensure that "
            + "it configures only IPv4 addresses or IPv6 addresses.";

    /**
     * RTG_CONSTR_0009 suggestion.
     */
    public static final String RTG_CONSTR_0009 = "Set the Service Instance Id of the %s to ensure that it is "
            + "globally unique under the same instantiated Service Interface Id.";
  
    /**
     * INSTANCE_205017_18_19_20 suggest message
     */
    public static String INSTANCE_205017_18_19_20_CONSTANT = "%s is not referenced by Service Instance To Port "
            + "Prototype Mapping.";

    /**
     * INSTANCE_205017_18 suggest message
     */
    public static String INSTANCE_205017_18_CONSTANT = "%s is not referenced by Dds Service Instance To "
            + "Machine Mapping.";

    /**
     * INSTANCE_205019_20 suggest message
     */
    public static String INSTANCE_205019_20_CONSTANT = "%s is not referenced by Someip Service Instance To "
            + "Machine Mapping.";


    /**
     * RTF_CONSTR_2522_1.
     */
    public static String RTF_CONSTR_2522_1 = "Clear the Crypto Alg Type attribute of the \"%s\" "
            + "referenced by the ComSecOcToCryptoKeySlotMapping or set the Crypto Alg Type attribute "
            + "to CMAC-AES-128.";

    /**
     * RTF_CONSTR_2522_2.
     */
    public static String RTF_CONSTR_2522_2 = "Configure a same algorithm for the Auth Algorithm "
            + "attribute of the SecOcSecureComProps referenced by the Sec Oc Com Props For Multicasts, "
            + "Sec Oc Com Props For Tcps, and Sec Oc Com Props For Udps attributes in the "
            + "SomeipServiceInstanceToMachineMapping and the Crypto Alg Type attribute of the "
            + "Crypto Key Slot referenced by the ComSecOcToCryptoKeySlotMapping.";

    /**
     * RTF_CONSTR_2523_1.
     */
    public static String RTF_CONSTR_2523_1 = "Clear the Crypto Alg Type attribute of the \"%s\" "
            + "referenced by the ComKeyToCryptoKeySlotMapping or set the Crypto Alg Type attribute to "
            + "CMAC-AES-128.";

    /**
     * RTF_CONSTR_2523_2.
     */
    public static String RTF_CONSTR_2523_2 = "For the ComKeyToCryptoKeySlotMapping and "
            + "SecOcCryptoServiceMapping associated through a CryptoServiceKey, set the Crypto Alg "
            + "Type attribute of the Crypto Key Slot referenced by the ComKeyToCryptoKeySlotMapping "
            + "and the Auth Algorithm attribute of the Authentication Props referenced by the Secured "
            + "IPdu referenced by the Pdu Triggering referenced by the SecOcCryptoServiceMapping to "
            + "CMAC-AES-128 at the same time, or set these two attributes to algorithms other than "
            + "CMAC-AES-128 at the same time.";

    /**
     * INSTANCE_405130_1
     */
    public static final String INSTANCE_405130_1 = "The \"%s\" shall be referenced by "
            + "AdaptiveApplicationSwComponentType.RPortPrototype.";

    /**
     * INSTANCE_405130_2
     */
    public static final String INSTANCE_405130_2 = "The \"%s\" shall be referenced by "
            + "AdaptiveApplicationSwComponentType.PPortPrototype.";

    /**
     * INSTANCE_405130_3
     */
    public static final String INSTANCE_405130_3 = "The \"%s\" shall be referenced by "
            + "AdaptiveApplicationSwComponentType.PPortPrototype and "
            + "AdaptiveApplicationSwComponentType.RPortPrototype.";

    /**
     * The Root Data Prototype attribute of the Event Element Mapping under the Service Instance To
     * Signal Mapping shall be configured to reference an Event configured in the associated Service
     * Interface Deployment.
     */
    public static final String MAPPING_405010 = "Set Root Data Prototype under Data Prototype of "
            + "Event Element Mapping under Service Instance To Signal Mapping to ensure that the Event "
            + "attribute of the \"%s\" under the Service Interface Deployment associated with "
            + "the \"%s\" is referenced.";

    /**
     * MACHINE_405049_1
     */
    public static final String MACHINE_405049_1 = "Set the Vehicle Announcement Dest IP Address or clear "
            + "Vehicle Announcement Dest Port of the %s.";

    /**
     * MACHINE_405049_2
     */
    public static final String MACHINE_405049_2 = "Set the Vehicle Announcement Dest Port or clear "
            + "Vehicle Announcement Dest IP Address of the %s.";
}
