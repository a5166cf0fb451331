package com.huawei.vrtf.validation.constant;

/**
 * 校验错误信息封装消息
 *
 */
public final class Messages {
    /**
     *规则“The Service Instance Id attribute of the Provided Someip Service Instance is duplicate under the same instantiated Service Interface Id.”的中文
     */
    public final static String CONSTR_1723 = "The Service Instance Id attribute of the Provided Someip Service Instance is duplicate under the same instantiated Service Interface Id.";

    /**
     *规则“Each Someip Service Instance To Machine Mapping that is defined for a Someip Service Instance must define either a Udp Port, or a Tcp Port, or a Udp Port and a Tcp Port.”的中文
     */
    public final static String CONSTR_3290 = "Each Someip Service Instance To Machine Mapping that is defined for a Someip Service Instance must define either a Udp Port, or a Tcp Port, or a Udp Port and a Tcp Port.";

    /**
     *规则“If a Someip Service Instance To Machine Mapping has both a Provided Someip Service Instance and a Required Someip Service Instance, the Transport Protocol attributes of the same or different Service Interface Deployments to which these two instances point cannot be set to TCP at the same time.”的中文
     */
    public final static String CONSTR_3487 = "If a Someip Service Instance To Machine Mapping has both a Provided Someip Service Instance and a Required Someip Service Instance, the Transport Protocol attributes of the same or different Service Interface Deployments to which these two instances point cannot be set to TCP at the same time.";

    /**
     *规则“The Port of the %s is duplicate within the range.”的中文
     */
    public final static String CONSTR_5052 = "The Port of the %s is duplicate within the range.";

    /**
     *规则“The Port of the %s is duplicate within the range.”的中文
     */
    public final static String RTF_CONSTR_0095 = "The Port of the %s is duplicate within the range.";

    /**
     *规则“The value of DiagnosticServiceTable Category is out of range.”的中文
     */
    public final static String RTF_CONSTR_3070 = "The value of DiagnosticServiceTable Category is out of range.";

    /**
     *规则“The Argument data type defined by the read property of the DiagnosticDataElementInterface to which the DiagnosticServiceDataIdentifierPortMapping points should be identical to the data type defined by the DiagnosticDataElement to which DiagnosticServiceDataIdentifierPortMapping points. The mapping between data types is as follows:bool: BaseTypeSize = 1, BaseTypeEncoding = BOOLEANuint8_t: BaseTypeSize = 8, BaseTypeEncoding = NONEuint16_t: BaseTypeSize = 16, BaseTypeEncoding = NONEuint32_t: BaseTypeSize = 32, BaseTypeEncoding = NONEint8_t: BaseTypeSize = 8, BaseTypeEncoding = 2Cint16_t: BaseTypeSize = 16, BaseTypeEncoding = 2Cint32_t: BaseTypeSize = 32, BaseTypeEncoding = 2Cfloat: BaseTypeSize = 32, BaseTypeEncoding = IEEE754ara::core::Vector <uint8_t>: BaseTypeSize = 8, BaseTypeEncoding = NONE, arraySizeSemantics = variableSize, maxNumberOfElements>0ara::core::Vector <uint16_t>: BaseTypeSize = 16, BaseTypeEncoding = NONE, arraySizeSemantics = variableSize, maxNumberOfElements>0ara::core::Vector <uint32_t>: BaseTypeSize = 32, BaseTypeEncoding = NONE, arraySizeSemantics = variableSize, maxNumberOfElements>0ara::core::Vector <int8_t>: BaseTypeSize = 8, BaseTypeEncoding = 2C, arraySizeSemantics = variableSize, maxNumberOfElements>0ara::core::Vector <int16_t>: BaseTypeSize = 16, BaseTypeEncoding = 2C, arraySizeSemantics = variableSize, maxNumberOfElements>0ara::core::Vector <int32_t>: BaseTypeSize = 32, BaseTypeEncoding = 2C, arraySizeSemantics = variableSize, maxNumberOfElements>0ara::core::Vector <float> :BaseTypeSize = 32, BaseTypeEncoding = IEEE754, arraySizeSemantics = variableSize, maxNumberOfElements>0ara::core::Array <uint8_t>: BaseTypeSize = 8, BaseTypeEncoding = NONE, arraySizeSemantics = fixedSize, maxNumberOfElements>0ara::core::Array <uint16_t>: BaseTypeSize = 16, BaseTypeEncoding = NONE, arraySizeSemantics = fixedSize, maxNumberOfElements>0ara::core::Array <uint32_t>: BaseTypeSize = 32, BaseTypeEncoding = NONE, arraySizeSemantics = fixedSize, maxNumberOfElements>0ara::core::Array <int8_t>: BaseTypeSize = 8, BaseTypeEncoding = 2C, arraySizeSemantics = fixedSize, maxNumberOfElements>0ara::core::Array <int16_t>: BaseTypeSize = 16, BaseTypeEncoding = 2C, arraySizeSemantics = fixedSize, maxNumberOfElements>0ara::core::Array <int32_t>: BaseTypeSize = 32, BaseTypeEncoding = 2C, arraySizeSemantics = fixedSize, maxNumberOfElements>0ara::core::Array <float>: BaseTypeSize = 32, BaseTypeEncoding = IEEE754, arraySizeSemantics = fixedSizee, maxNumberOfElements>0”的中文
     */
    public final static String RTF_CONSTR_3044 = "The Argument data type defined by the read property of the DiagnosticDataElementInterface to which the DiagnosticServiceDataIdentifierPortMapping points should be identical to the data type defined by the DiagnosticDataElement to which DiagnosticServiceDataIdentifierPortMapping points. The mapping between data types is as follows:"
        + "bool: BaseTypeSize = 1, BaseTypeEncoding = BOOLEAN"
        + "uint8_t: BaseTypeSize = 8, BaseTypeEncoding = NONE"
        + "uint16_t: BaseTypeSize = 16, BaseTypeEncoding = NONE"
        + "uint32_t: BaseTypeSize = 32, BaseTypeEncoding = NONE"
        + "int8_t: BaseTypeSize = 8, BaseTypeEncoding = 2C"
        + "int16_t: BaseTypeSize = 16, BaseTypeEncoding = 2C"
        + "int32_t: BaseTypeSize = 32, BaseTypeEncoding = 2C"
        + "float: BaseTypeSize = 32, BaseTypeEncoding = IEEE754"
        + "ara::core::Vector<uint8_t>: BaseTypeSize = 8, BaseTypeEncoding = NONE, arraySizeSemantics = variableSize, maxNumberOfElements >0"
        + "ara::core::Vector<uint16_t>: BaseTypeSize = 16, BaseTypeEncoding = NONE, arraySizeSemantics = variableSize, maxNumberOfElements >0"
        + "ara::core::Vector<uint32_t>: BaseTypeSize = 32, BaseTypeEncoding = NONE, arraySizeSemantics = variableSize, maxNumberOfElements >0"
        + "ara::core::Vector<int8_t>: BaseTypeSize = 8, BaseTypeEncoding = 2C, arraySizeSemantics = variableSize, maxNumberOfElements >0"
        + "ara::core::Vector<int16_t>: BaseTypeSize = 16, BaseTypeEncoding = 2C, arraySizeSemantics = variableSize, maxNumberOfElements >0"
        + "ara::core::Vector<int32_t>: BaseTypeSize = 32, BaseTypeEncoding = 2C, arraySizeSemantics = variableSize, maxNumberOfElements >0"
        + "ara::core::Vector<float>: BaseTypeSize = 32, BaseTypeEncoding = IEEE754, arraySizeSemantics = variableSize, maxNumberOfElements >0"
        + "ara::core::Array<uint8_t>: BaseTypeSize = 8, BaseTypeEncoding = NONE, arraySizeSemantics = fixedSize, maxNumberOfElements >0"
        + "ara::core::Array<uint16_t>: BaseTypeSize = 16, BaseTypeEncoding = NONE, arraySizeSemantics = fixedSize, maxNumberOfElements >0"
        + "ara::core::Array<uint32_t>: BaseTypeSize = 32, BaseTypeEncoding = NONE, arraySizeSemantics = fixedSize, maxNumberOfElements >0"
        + "ara::core::Array<int8_t>: BaseTypeSize = 8, BaseTypeEncoding = 2C, arraySizeSemantics = fixedSize, maxNumberOfElements >0"
        + "ara::core::Array<int16_t>: BaseTypeSize = 16, BaseTypeEncoding = 2C, arraySizeSemantics = fixedSize, maxNumberOfElements >0"
        + "ara::core::Array<int32_t>: BaseTypeSize = 32, BaseTypeEncoding = 2C, arraySizeSemantics = fixedSize, maxNumberOfElements >0"
        + "ara::core::Array<float>: BaseTypeSize = 32, BaseTypeEncoding = IEEE754, arraySizeSemantics = fixedSizee, maxNumberOfElements >0";

    /**
     *规则“The value of DiagnosticDataIdentifierRepresentsVin must be true for only one DataIdentifier in a machine.”的中文
     */
    public final static String RTF_CONSTR_3033 = "The value of DiagnosticDataIdentifierRepresentsVin must be true for only one DataIdentifier in a machine.";

    /**
     *规则“If DiagnosticDataIdentifier is referenced by DiagnosticDataIdentifierSet, there is no interval between DiagnosticParameters in DiagnosticDataIdentifier and there should be no empty character after DiagnosticDataIdentifier, that is, the bitOffset interval of two adjacent DiagnosticParameters. The value must be the same as the size of the previous DiagnosticParameter. If didSize is configured, the value of didSize must be the same as the size of the entire DiagnosticDataIdentifier.”的中文
     */
    public final static String CONSTR_1552 = "If DiagnosticDataIdentifier is referenced by DiagnosticDataIdentifierSet, there is no interval between DiagnosticParameters in DiagnosticDataIdentifier and there should be no empty character after DiagnosticDataIdentifier, that is, the bitOffset interval of two adjacent DiagnosticParameters. The value must be the same as the size of the previous DiagnosticParameter. If didSize is configured, the value of didSize must be the same as the size of the entire DiagnosticDataIdentifier.";

    /**
     *规则“DataElement under DiagnosticEnvDataCondition can reference only External DataElement.”的中文
     */
    public final static String RTF_CONSTR_3045 = "DataElement under DiagnosticEnvDataCondition can reference only External DataElement.";

    /**
     *规则“References to DCM-specific DiagnosticDataElements should not come from the DiagnosticDataIdentifier within the DiagnosticDataIdentifierSet pointed to by the DiagnosticTroubleCodeProps.snapshotRecordContent, nor from the DiagnosticExtendedDataRecord.”的中文
     */
    public final static String SWS_DM_CONSTR_00396 = "References to DCM-specific DiagnosticDataElements should not come from the DiagnosticDataIdentifier within the DiagnosticDataIdentifierSet pointed to by the DiagnosticTroubleCodeProps.snapshotRecordContent, nor from the DiagnosticExtendedDataRecord.";

    /**
     *规则“Please set p2Star Server Max.”的中文
     */
    public final static String RTF_CONSTR_3016 = "Please set p2Star Server Max.";

    /**
     *规则“Please set p2Server Max.”的中文
     */
    public final static String RTF_CONSTR_3015 = "Please set p2Server Max.";

    /**
     *规则“Please Set Data Element.”的中文
     */
    public final static String CONSTR_1803 = "Please Set Data Element.";

    /**
     *规则“Please Set Compare Value.”的中文
     */
    public final static String CONSTR_1802 = "Please Set Compare Value.";

    /**
     *规则“Please Set Compare Type.”的中文
     */
    public final static String CONSTR_1801 = "Please Set Compare Type.";

    /**
     *规则“Please Set Op.”的中文
     */
    public final static String CONSTR_1800 = "Please Set Op.";

    /**
     *规则“Please Set the value range of nrcValue to [1,255].”的中文
     */
    public final static String CONSTR_1464 = "Please Set the value range of nrcValue to [1,255].";

    /**
     *规则“The BaseTypeEncoding and BaseTypeSize parameters of the DiagnosticDataIdentifier DataElement.SwDataDefProps.BaseType are mandatory. The options are None (for 8, 16, or 32 bits), 2C (for 8, 16, or 32 bits), IEEE754 (for 32 bits), or BOOLEAN (for 1 bit). (The bool type specification is not specified and is required for CP analysis. Therefore, the bool type is added here.)”的中文
     */
    public final static String RTF_CONSTR_3025 = "The BaseTypeEncoding and BaseTypeSize parameters of the DiagnosticDataIdentifier "
        + "DataElement.SwDataDefProps.BaseType are mandatory. The options are None (for 8, 16, or 32 bits), 2C (for 8, 16, or 32 bits)"
        + ", IEEE754 (for 32 bits), or BOOLEAN (for 1 bit). (The bool type specification is not specified and is required for CP analysis. "
        + "Therefore, the bool type is added here.)";

    /**
     *规则“Set the BaseType attribute of SwDataDefProps in dataElement of DiagnosticDataIdentifier.”的中文
     */
    public final static String RTF_CONSTR_3024 = "Set the BaseType attribute of SwDataDefProps in dataElement of DiagnosticDataIdentifier.";

    /**
     *规则“Only one DiagnosticDataIdentifier in the DiagnosticContributionSet can have the representationVin value true.”的中文
     */
    public final static String CONSTR_1324 = "Only one DiagnosticDataIdentifier in the DiagnosticContributionSet can have the representationVin value true.";

    /**
     *规则“Please set Formula.”的中文
     */
    public final static String CONSTR_1799 = "Please set Formula.";

    /**
     *规则“Please set MaxNumberOfElements Value greater than 0.”的中文
     */
    public final static String CONSTR_1419 = "Please set MaxNumberOfElements Value greater than 0.";

    /**
     *规则“Please set Trigger.”的中文
     */
    public final static String CONSTR_1833 = "Please set Trigger.";

    /**
     *规则“The value of DiagnosticDataElement MaxNumberOfElements must be greater than 0.”的中文
     */
    public final static String CONSTR_1394 = "The value of DiagnosticDataElement MaxNumberOfElements must be greater than 0.";

    /**
     *规则“The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticServiceDataIdentifierPortMapping must be AdaptiveSwcInternalBehavior and DiagnosticValueNeeds must be defined.”的中文
     */
    public final static String CONSTR_1702 = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticServiceDataIdentifierPortMapping must"
        + "be AdaptiveSwcInternalBehavior and DiagnosticValueNeeds must be defined.";

    /**
     *规则“Configure either Diagnostic Data Element or Diagnostic Data Identifier.”的中文
     */
    public final static String CONSTR_10003 = "Configure either Diagnostic Data Element or Diagnostic Data Identifier.";

    /**
     *规则“Configuration requirements of DiagnosticTroubleCodeUds pointing to the same DiagnosticMemoryDestination.”的中文
     */
    public final static String CONSTR_1349 = "Configuration requirements of DiagnosticTroubleCodeUds pointing to the same DiagnosticMemoryDestination.";

    /**
     *规则“DiagnosticTroubleCodeGroup.groupNumber should be different from any other DiagnosticTroubleCodeGroup.groupNumber or DiagnosticTroubleCodeUds.udsDtcValue.”的中文
     */
    public final static String CONSTR_1350 = "DiagnosticTroubleCodeGroup.groupNumber should be different from any other DiagnosticTroubleCodeGroup.groupNumber "
        + "or DiagnosticTroubleCodeUds.udsDtcValue.";

    /**
     *规则“The maxNumberFreezeFrameRecords and freezeFrame parameters of the same DiagnosticTroubleCodeProps cannot be configured at the same time.”的中文
     */
    public final static String CONSTR_1352 = "The maxNumberFreezeFrameRecords and freezeFrame parameters of the same DiagnosticTroubleCodeProps"
        + " cannot be configured at the same time.";

    /**
     *规则“If DiagnosticTroubleCodeProps is set to maxNumberFreezeFrameRecords or freezeFrame, snapshotRecordContent must be set.”的中文
     */
    public final static String CONSTR_1354 = "If DiagnosticTroubleCodeProps is set to maxNumberFreezeFrameRecords or freezeFrame, snapshotRecordContent must be set.";

    /**
     *规则“Only one DiagnosticEventToEnableConditionGroupMapping can be created for each DiagnosticEvent.”的中文
     */
    public final static String CONSTR_1361 = "Only one DiagnosticEventToEnableConditionGroupMappingcan be created for each DiagnosticEvent.";

    /**
     *规则“The DiagnosticTroubleCodeProps.memoryDestination can contain a maximum of two memoryDestinations.”的中文
     */
    public final static String CONSTR_1376 = "The DiagnosticTroubleCodeProps.memoryDestination can contain a maximum of two memoryDestinations.";

    /**
     *规则“More than one element of the DiagnosticMemoryDestinationPrimary or DiagnosticMemoryDestinationUserDefinedtype is referenced by the Memory Destination attribute of the %s.”的中文
     */
    public final static String CONSTR_1377 = "More than one element of the DiagnosticMemoryDestinationPrimary or DiagnosticMemoryDestination"
        + "UserDefinedtype is referenced by the Memory Destination attribute of the %s.";

    /**
     *规则“The Memory Id of the %s is not unique.”的中文
     */
    public final static String CONSTR_1378 = "The Memory Id of the %s is not unique.";

    /**
     *规则“The SwcServiceDependency pointed to by DiagnosticOperationCyclePortMapping.swcServiceDependencyInExecutable should belong to AdaptiveSwcInternalBehavior, and DiagnosticOperationCycleNeeds is defined.”的中文
     */
    public final static String CONSTR_1501 = "The SwcServiceDependency pointed to by DiagnosticOperationCyclePortMapping.swcServiceDependencyInExecutable "
        + "should belong to AdaptiveSwcInternalBehavior, and DiagnosticOperationCycleNeeds is defined.";

    /**
     *规则“A DiagnosticExtendedDataRecord instance can be used only once by the same DiagnosticMemoryDestination, and the extendedDataRecord.recordNumber of DiagnosticTroubleCodeProps that point to the same DiagnosticMemoryDestination must be unique.”的中文
     */
    public final static String CONSTR_1509 = "A DiagnosticExtendedDataRecord instance can be used only once by the same DiagnosticMemoryDestination, and the"
        + " extendedDataRecord.recordNumber of DiagnosticTroubleCodeProps that point to the same DiagnosticMemoryDestination must be unique.";

    /**
     *规则“Number of DiagnosticTroubleCodeUdsToClearConditionGroupMapping elements per DiagnosticTroubleCodeUds, The mapping element DiagnosticTroubleCodeUdsToClearConditionGroupMapping shall be created no more than once per DiagnosticTroubleCodeUds.”的中文
     */
    public final static String CONSTR_1658 = "Number of DiagnosticTroubleCodeUdsToClearConditionGroupMapping elements per DiagnosticTroubleCodeUds, The "
        + "mapping element DiagnosticTroubleCodeUdsToClearConditionGroupMapping shall be created no more than once per DiagnosticTroubleCodeUds.";

    /**
     *规则“No Checkpoint Transition is not set for the Transition attribute of the Local Supervision.”的中文
     */
    public final static String CONSTR_1739 = "No Checkpoint Transition is not set for the Transition attribute of the Local Supervision.";

    /**
     *规则“The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticMemoryDestinationPortMapping must be AdaptiveSwcInternalBehavior and DiagnosticEventInfoNeeds must be defined.”的中文
     */
    public final static String CONSTR_1700 = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticMemoryDestinationPortMapping must"
        + "be AdaptiveSwcInternalBehavior and DiagnosticEventInfoNeeds must be defined.";

    /**
     *规则“The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticSecurityLevelPortMapping must be AdaptiveSwcInternalBehavior and DiagnosticsCommunicationSecurityNeeds must be defined.”的中文
     */
    public final static String CONSTR_1701 = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticSecurityLevelPortMapping must"
        + "be AdaptiveSwcInternalBehavior and DiagnosticsCommunicationSecurityNeeds must be defined.";

    /**
     *规则“The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticUploadDownloadPortMapping must be AdaptiveSwcInternalBehavior and DiagnosticUploadDownloadNeeds must be defined.”的中文
     */
    public final static String CONSTR_1704 = "The SwcServiceDependency pointed to by swcServiceDependencyInExecutable in DiagnosticUploadDownloadPortMapping"
        + " mustbe AdaptiveSwcInternalBehavior and DiagnosticUploadDownloadNeeds must be defined.";

    /**
     *规则“In the complete diagnostic configuration, each DiagnosticTroubleCodeUds should be configured with udsDtcValue.”的中文
     */
    public final static String CONSTR_1757 = "In the complete diagnostic configuration, each DiagnosticTroubleCodeUds should be configured with udsDtcValue.";

    /**
     *规则“The SwcServiceDependency specified by DiagnosticServiceGenericMapping.swcServiceDependencyInExecutable must correspond to DiagnosticRoutineInterface and DiagnosticEcuResetInterface. (The port referenced by SwcServiceDependency.RoleBasedPortAssignment can only point to the preceding two interfaces.) and the corresponding ServiceNeeds are DiagnosticRoutineNeeds and DiagnosticControlNeeds.”的中文
     */
    public final static String CONSTR_1765 = "The SwcServiceDependency specified by DiagnosticServiceGenericMapping.swcServiceDependencyInExecutable must"
        + " correspond to DiagnosticRoutineInterface and DiagnosticEcuResetInterface. (The port referenced by SwcServiceDependency.RoleBasedPortAssignment"
        + " can only point to the preceding two interfaces.) and the corresponding ServiceNeeds are DiagnosticRoutineNeeds and DiagnosticControlNeeds.";

    /**
     *规则“In the complete diagnostic configuration, groupNumber should be configured for each DiagnosticTroubleCodeGroup.”的中文
     */
    public final static String CONSTR_1830 = "In the complete diagnostic configuration, groupNumber should be configured for each DiagnosticTroubleCodeGroup.";

    /**
     *规则“DiagnosticDataByIdentifier dataIdentifier configuration requirements. In the complete diagnosis configuration, DiagnosticDataByIdentifier must be set to dataIdentifier.”的中文
     */
    public final static String CONSTR_1807 = "DiagnosticDataByIdentifier dataIdentifier configuration requirements."
        + "In the complete diagnosis configuration, DiagnosticDataByIdentifier must be set to dataIdentifier.";

    /**
     *规则“In the complete diagnostic configuration, priority should be configured for each DiagnosticTroubleCodeProps.”的中文
     */
    public final static String CONSTR_1831 = "In the complete diagnostic configuration, priority should be configured for each DiagnosticTroubleCodeProps.";

    /**
     *规则“Any ClientServerOperation aggregated by a DiagnosticRoutineInterface shall not define the following attributes: fireAndForge possibleApError or possibleApErrorSet”的中文
     */
    public final static String CONSTR_1696 = "Any ClientServerOperation aggregated by a DiagnosticRoutineInterface shall not define the following attributes: "
        + "fireAndForge possibleApError or possibleApErrorSet";

    /**
     *规则“If DiagnosticDataIdentifierInterface or DiagnosticDataElementInterface aggregate two ClientServerOperations, then The two ClientServerOperations shall have the same number of arguments. And the arguments on the nth position in the collection shall have identical properties, except the direction. In particular, the following conditions shall be fulfilled with respect to attribute direction: Any ArgumentDataPrototype aggregated by a ClientServerOperation that is itself aggregated in either the role DiagnosticDataIdentifierInterface.read or DiagnosticDataElementInterface.read shall set attribute direction to out. Any ArgumentDataPrototype aggregated by a ClientServerOperation that is itself aggregated in either the role DiagnosticDataIdentifierInterface.write or DiagnosticDataElementInterface.write shall set attribute direction to in.”的中文
     */
    public final static String CONSTR_1697 = "If DiagnosticDataIdentifierInterface or DiagnosticDataElementInterface aggregate two ClientServerOperations, then "
        + "The two ClientServerOperations shall have the same number of arguments. And the arguments on the nth position in the collection shall "
        + "have identical properties, except the direction. In particular, the following conditions shall be fulfilled with respect to attribute "
        + "direction: Any ArgumentDataPrototype aggregated by a ClientServerOperation that is itself aggregated in either the role "
        + "DiagnosticDataIdentifierInterface.read or DiagnosticDataElementInterface.read shall set attribute direction to out. Any "
        + "ArgumentDataPrototype aggregated by a ClientServerOperation that is itself aggregated in either the role DiagnosticDataIdentifierInterface"
        + ".write or DiagnosticDataElementInterface.write shall set attribute direction to in.";

    /**
     *规则“The SwcServiceDependency that is referenced in the role DiagnosticClearConditionPortMapping.swcServiceDependencyInExecutable is not aggregated in the role serviceDependency by an AdaptiveSwcInternalBehavior aggregates a DiagnosticClearConditionNeeds.”的中文
     */
    public final static String CONSTR_1698 = "The SwcServiceDependency that is referenced in the role DiagnosticClearConditionPortMapping.swcServiceDependencyInExecutable "
        + "is not aggregated in the role serviceDependency by an AdaptiveSwcInternalBehavior aggregates a DiagnosticClearConditionNeeds.";

    /**
     *规则“The SwcServiceDependency that is referenced in the role DiagnosticEnableConditionPortMapping.swcServiceDependencyInExecutable is not aggregated in the role serviceDependency by an AdaptiveSwcInternalBehavior aggregates a DiagnosticEnableConditionNeeds”的中文
     */
    public final static String CONSTR_1502 = "The SwcServiceDependency that is referenced in the role DiagnosticEnableConditionPortMapping.swcServiceDependencyInExecutable "
        + "is not aggregated in the role serviceDependency by an AdaptiveSwcInternalBehavior aggregates a DiagnosticEnableConditionNeeds";

    /**
     *规则“DiagnosticDataElementInterface.read should only have one argument, the direction of which should be OUT.”的中文
     */
    public final static String RTF_CONSTR_3043 = "DiagnosticDataElementInterface.read should only have one argument, the "
        + "direction of which should be OUT.";

    /**
     *规则“The Swc Service Dependency referenced by the Target Swc Service Dependency property does not belong to the Root SwComponent Prototype property.”的中文
     */
    public final static String RTF_CONSTR_3067 = "The Swc Service Dependency referenced by the Target Swc Service "
        + "Dependency property does not belong to the Root SwComponent Prototype property.";

    /**
     *规则“The Service Instance attribute is not configured.”的中文
     */
    public final static String RTF_CONSTR_3068 = "The Service Instance attribute is not configured.";

    /**
     *规则“Multiple AdaptiveSwcInternalBehavior elements are configured in the aggregation attribute Internal Behavior.”的中文
     */
    public final static String RTF_CONSTR_3069 = "Multiple AdaptiveSwcInternalBehavior elements are configured in the aggregation attribute Internal Behavior.";

    /**
     *规则“The SwBaseType referred by DiagnosticDataIdentifier.dataElement.dataElement is not properly configured.”的中文
     */
    public final static String RTC_CONSTR_3039 = "The SwBaseType referred by DiagnosticDataIdentifier.dataElement"
        + ".dataElement is not properly configured.";

    /**
     *规则“In the complete diagnosis configuration, each DiagnosticOperationCyclePortMapping should be configured with operationCycle.”的中文
     */
    public final static String CONSTR_1844 = "In the complete diagnosis configuration, each DiagnosticOperationCyclePortMapping should be configured with operationCycle.";

    /**
     *规则“The %s can be referenced by multiple Alive Supervisions.”的中文
     */
    public final static String CONSTR_3539 = "The %s can be referenced by multiple Alive Supervisions.";

    /**
     *规则“In %s, the %s referenced by the Final Checkpoint attribute belongs to multiple Supervision Graphs.”的中文
     */
    public final static String CONSTR_3540_FINAL_CHECKPOINT = "In %s, the %s referenced by the Final Checkpoint attribute "
        + "belongs to multiple Supervision Graphs.";

    /**
     *规则“In %s, the %s referenced by the Initial Checkpoint attribute belongs to multiple Supervision Graphs.”的中文
     */
    public final static String CONSTR_3540_INITIAL_CHECKPOINT = "In %s, the %s referenced by the Initial Checkpoint "
        + "attribute belongs to multiple Supervision Graphs.";

    /**
     *规则“In %s, the %s referenced by the Source attribute belongs to multiple Supervision Graphs.”的中文
     */
    public final static String CONSTR_3540_SOURCE = "In %s, the %s referenced by the Source attribute belongs to "
        + "multiple Supervision Graphs.";

    /**
     *规则“The Checkpoint Id attributes of the Checkpoints configured under the same Phm Supervised Entity Interface are duplicate.”的中文
     */
    public final static String RTF_CONSTR_1101 = "The Checkpoint Id attributes of the Checkpoints configured under the same "
        + "Phm Supervised Entity Interface are duplicate.";

    /**
     *规则“The Checkpoints configured under the Platform Health Management Contribution are duplicate.”的中文
     */
    public final static String RTF_CONSTR_1101_2 = "The Checkpoints configured under the Platform Health Management Contribution are duplicate.";

    /**
     *规则“The field referenced by a Root Data Prototype of an Filed Mapping under the "%s" does not belong to the Field element configured for a Service Interface of the Service Interface Deployment corresponding to the Service Instance associated with the Root Data Prototype.”的中文
     */
    public final static String RTF_CONSTR_64 = "The field referenced by a Root Data Prototype of an Filed Mapping under the \"%s\" does not "
       + "belong to the Field element configured for a Service Interface of the Service Interface Deployment corresponding to the "
       + "Service Instance associated with the Root Data Prototype.";

    /**
     *规则“In %s, the %s referenced by the Target attribute belongs to multiple Supervision Graphs.”的中文
     */
    public final static String CONSTR_3540_TARGET = "In %s, the %s referenced by the Target attribute belongs to multiple Supervision Graphs.";

    /**
     *规则“In %s, the "%s" referenced by the CheckPoint attribute belongs to multiple Supervision Graphs.”
     */
    public final static String CONSTR_3540_ALIVE_SUPERVISION_CHECKPOINT = "In %s, the \"%s\" referenced by the CheckPoint attribute belongs to multiple Supervision Graphs.";

    /**
     *规则“The Local Supervision where the Final Checkpoint attribute of %s is located uses multiple Supervised Entities.”的中文
     */
    public final static String RTF_CONSTR_1100_USE_MULTI_FINAL_CHECKPOINT = "The Local Supervision where the Final Checkpoint "
        + "attribute of %s is located uses multiple Supervised Entities.";

    /**
     *规则“The Local Supervision where the Initial Checkpoint attribute of %s is located uses multiple Supervised Entities.”的中文
     */
    public final static String RTF_CONSTR_1100_USE_MULTI_INITIAL_CHECKPOINT = "The Local Supervision where the Initial Checkpoint attribute"
        + " of %s is located uses multiple Supervised Entities.";

    /**
     *规则“The Local Supervision where the Source attribute of %s is located uses multiple Supervised Entities.”的中文
     */
    public final static String RTF_CONSTR_1100_USE_MULTI_SOURCE = "The Local Supervision where the Source attribute of %s "
        + "is located uses multiple Supervised Entities.";

    /**
     *规则“The Local Supervision where the Target attribute of %s is located uses multiple Supervised Entities.”的中文
     */
    public final static String RTF_CONSTR_1100_USE_MULTI_TARGET = "The Local Supervision where the Target attribute of %s"
        + " is located uses multiple Supervised Entities.";

    /**
     *规则“The Local Supervision where the Checkpoint attribute of %s is located uses multiple Supervised Entities.”的中文
     */
    public final static String RTF_CONSTR_1100_USE_MULTI_CHECKPOINT = "The Local Supervision where the Checkpoint attribute"
        + " of %s is located uses multiple Supervised Entities.";

    /**
     *规则“The Supervised Entity referenced by the Final Checkpoint attribute of %s is used by multiple Local Supervisors.”的中文
     */
    public final static String RTF_CONSTR_1100_USED_BY_MULTI_FINAL_CHECKPOINT = "The Supervised Entity referenced by the Final "
        + "Checkpoint attribute of %s is used by multiple Local Supervisors.";

    /**
     *规则“The Supervised Entity referenced by the Initial Checkpoint attribute of %s is used by multiple Local Supervisors.”的中文
     */
    public final static String RTF_CONSTR_1100_USED_BY_MULTI_INITIAL_CHECKPOINT = "The Supervised Entity referenced by the"
        + " Initial Checkpoint attribute of %s is used by multiple Local Supervisors.";

    /**
     *规则“The Supervised Entity referenced by the Source attribute of %s is used by multiple Local Supervisors.”的中文
     */
    public final static String RTF_CONSTR_1100_USED_BY_MULTI_SOURCE = "The Supervised Entity referenced by the Source "
        + "attribute of %s is used by multiple Local Supervisors.";

    /**
     *规则“The Supervised Entity referenced by the Target attribute of %s is used by multiple Local Supervisors.”的中文
     */
    public final static String RTF_CONSTR_1100_USED_BY_MULTI_TARGET = "The Supervised Entity referenced by the Target "
        + "attribute of %s is used by multiple Local Supervisors.";

    /**
     *规则“The Supervised Entity referenced by the Checkpoint attribute of %s is used by multiple Local Supervisors.”的中文
     */
    public final static String RTF_CONSTR_1100_USED_BY_MULTI_CHECKPOINT = "The Supervised Entity referenced by the Checkpoint "
        + "attribute of %s is used by multiple Local Supervisors.";

    /**
     *规则“A Pdu Triggering can reference only IPdu Ports under the same Ecu Instance.”的中文
     */
    public final static String RTF_CONSTR_2519 = "A Pdu Triggering can reference only IPdu Ports under the same Ecu Instance.";

    /**
     *规则“Among IPdu Ports referenced by a Pdu Triggering, only one IPdu Port whose Communication Direction is in or out can exist.”的中文
     */
    public final static String RTF_CONSTR_2520 = "Among IPdu Ports referenced by a Pdu Triggering, only one IPdu Port whose Communication Direction is in or out can exist.";

    /**
     *规则“If the Auth Data Freshness Start Position and Auth Data Freshness Length attributes of the Secure Communication Props under a Secured IPdu are configured, the Use Auth Data Freshness attribute of the IPdu Port, which is referenced by the Secured IPdu and whose Communication Direction is in, must be configured.”的中文
     */
    public final static String CONSTR_3339 = "If the Auth Data Freshness Start Position and Auth Data Freshness Length attributes of the Secure Communication Props"
        + " under a Secured IPdu are configured, the Use Auth Data Freshness attribute of the IPdu Port, which is referenced by the Secured IPdu and whose"
        + " Communication Direction is in, must be configured.";

    /**
     *规则“The Window Size Valid attribute of an {0} is incorrectly set.”的中文
     */
    public final static String CONSTR_3176 = "The Window Size Valid attribute of an {0} is incorrectly set.";

    /**
     *规则“The Window Size Invalid and Window Size Valid attributes of an {0} are incorrectly set.”的中文
     */
    public final static String CONSTR_6301 = "The Window Size Invalid and Window Size Valid attributes of an {0} are incorrectly set.";

    /**
     *规则“The Window Size Init and Window Size Valid attributes of an {0} are incorrectly set.”的中文
     */
    public final static String CONSTR_6302 = "The Window Size Init and Window Size Valid attributes of an {0} are incorrectly set.";

    /**
     *规则“The Max Error State Valid, Max Error State Init, and Max Error State Invalid attributes of an {0} are incorrectly set.”的中文
     */
    public final static String CONSTR_3177 = "The Max Error State Valid, Max Error State Init, and Max Error State Invalid attributes of an {0} are incorrectly set.";

    /**
     *规则“The Min Ok State Valid, Min Ok State Init, and Min Ok State Invalid attributes in an {0} are incorrectly set.”的中文
     */
    public final static String CONSTR_3178 = "The Min Ok State Valid, Min Ok State Init, and Min Ok State Invalid attributes in an {0} are incorrectly set.";

    /**
     *规则“The Min Ok State Init, Max Error State Init, and Window Size Valid attributes of an {0} are incorrectly set.”的中文
     */
    public final static String CONSTR_3179 = "The Min Ok State Init, Max Error State Init, and Window Size Valid attributes of an {0} are incorrectly set.";

    /**
     *规则“The Min Ok State Valid, Max Error State Valid, and Window Size Valid attributes of an {0} are incorrectly set.”的中文
     */
    public final static String CONSTR_3180 = "The Min Ok State Valid, Max Error State Valid, and Window Size Valid attributes of an {0} are incorrectly set.";

    /**
     *规则“The Min Ok State Invalid, Max Error State Invalid, and Window Size Valid attributes of an {0} are incorrectly set.”的中文
     */
    public final static String CONSTR_3181 = "The Min Ok State Invalid, Max Error State Invalid, and Window Size Valid attributes of an {0} are incorrectly set.";

    /**
     *规则“When an {0} is referenced by an End2 End Method Protection Props , its Max Delta Counter attribute shall be set to the maximum value supported by the value options of the Profile Name attribute.”的中文
     */
    public final static String CONSTR_6300 = "When an {0} is referenced by an End2 End Method Protection Props , "
        + "its Max Delta Counter attribute shall be set to the maximum value supported by the value options of the Profile Name attribute.";

    /**
     *规则“When Profile Name in E2E Profile Configuration is set to "{0}", {1} cannot be configured.”的中文
     */
    public final static String CONSTR_3493 = "When Profile Name in E2E Profile Configuration is set to \"{0}\", {1} cannot be configured.";

    /**
     *规则“The Event Element Mapping of the {0} does not reference all Sub Elements of the Std Cpp Impl Data Type whose Category is STRUCTURE.”的中文
     */
    public final static String CONSTR_3552 = "The Event Element Mapping of the {0} does not reference all Sub Elements of the Std Cpp Impl Data Type whose Category is STRUCTURE.";

    /**
     *规则“The ID of the %s of the %s is missing.”的中文
     */
    public final static String CONSTR_1595 = "The ID of the %s of the %s is missing.";

    /**
     *规则“The event referenced by a Root Data Prototype of an Event Element Mapping under the "%s" does not belong to the Event element configured for a Service Interface of the Service Interface Deployment corresponding to the Service Instance associated with the Root Data Prototype.”的中文
     */
    public final static String RTF_CONSTR_0060 = "The event referenced by a Root Data Prototype of an Event Element Mapping under"
        + " the \"%s\" does not belong to the Event element configured for a Service Interface of the Service Interface Deployment "
        + "corresponding to the Service Instance associated with the Root Data Prototype.";

    /**
     *规则“The Root Data Prototype attribute of an Event Element Mapping under the "%s" is set to a Field.”的中文
     */
    public final static String RTF_CONSTR_0061_EVENT = "The Root Data Prototype attribute of an Event Element Mapping under the "
        + "\"%s\" is set to a Field.";

    /**
     *规则“The Root Data Prototype attribute of a Field Mapping under the "%s" is set to an Event.”的中文
     */
    public final static String RTF_CONSTR_0061_FIELD = "The Root Data Prototype attribute of a Field Mapping under the \"%s\" "
        + "is set to an Event.";

    /**
     *规则“The Target Data Prototype attribute of an Event Element Mapping under the "%s" is set incorrectly.”的中文
     */
    public final static String RTF_CONSTR_0063 = "The Target Data Prototype attribute of an Event Element Mapping under the "
        + "\"%s\" is set incorrectly.";

    /**
     *规则“A {1} can be referenced by only one {0} under a Service Interface Element Secure Com Config.”的中文
     */
    public final static String RTF_CONSTR_0068 = "A {1} can be referenced by only one {0} under a Service Interface Element Secure Com Config.";

    /**
     *规则“A ServiceInterfaceElementSecureComConfig should only be associated with a CryptoServiceKey by reference.”的中文
     */
    public final static String RTF_CONSTR_0069 = "A ServiceInterfaceElementSecureComConfig should only be associated with "
        + "a CryptoServiceKey by reference.";

    /**
     *规则“The Category value of the {0} shall be consistent with that of the Sec Oc Secure Com Props in the Secure Com Props Set.”的中文
     */
    public final static String RTF_CONSTR_0070 = "The Category value of the {0} shall be consistent with that of the Sec Oc "
        + "Secure Com Props in the Secure Com Props Set.";

    /**
     *规则“When the "%s" is referenced by the Communication Connector attribute of multiple %s elements, the "%s" is referenced by the Service Instance attribute of these %s elements.”的中文
     */
    public final static String CONSTR_3538 = "When the \"%s\" is referenced by the Communication Connector attribute of "
        + "multiple %s elements, the \"%s\" is referenced by the Service Instance attribute of these %s elements.";

    /**
     *规则“The Process Design referenced by the "%s" is repeatedly referenced by other elements.”的中文
     */
    public final static String CONSTR_1550 = "The Process Design referenced by the \"%s\" is repeatedly referenced by other elements.";

    /**
     *规则“The Executable referenced by the "%s" is different from the Executable referenced by the associated Process Design.”的中文
     */
    public final static String CONSTR_1693 = "The Executable referenced by the \"%s\" is different from the Executable "
        + "referenced by the associated Process Design.";

    /**
     *规则“The Diagnostic Address attribute of the %s is not set to a value in the [0, 65535] range.”的中文
     */
    public final static String RTF_CONSTR_3035 = "The Diagnostic Address attribute of the %s is not set to a value in "
        + "the [0, 65535] range.";

    /**
     *规则“Under a Software Cluster element, multiple Diagnostic Address records are configured with the Address Semantics attribute set to PHYSICAL-ADDRESS.”的中文
     */
    public final static String CONSTR_1543 = "Under a Software Cluster element, multiple Diagnostic Address records are "
        + "configured with the Address Semantics attribute set to PHYSICAL-ADDRESS.";

    /**
     *规则“In the Network Interface attribute of {0}, Is Activation Line Dependent can only be set to false.”的中文
     */
    public final static String RTF_CONSTR_3031 = "In the Network Interface attribute of {0}, Is Activation Line Dependent can "
        + "only be set to false.";

    /**
     *规则“The Transport Protocol of the "%s" referenced by a Service Interface Deployment under the "%s" is set to UDP, but no Udp Port is configured for the SOME/IP Instance To Machine Mapping.”的中文
     */
    public final static String CONSTR_3307 = "The Transport Protocol of the \"%s\" referenced by a Service Interface Deployment "
        + "under the \"%s\" is set to UDP, but no Udp Port is configured for the SOME/IP Instance To Machine Mapping.";

    /**
     *规则“The Transport Protocol of the %s referenced by a Service Interface Deployment under the "%s" is set to TCP, but no TCP port is configured for the SOME/IP Instance To Machine Mapping.”的中文
     */
    public final static String CONSTR_3308 = "The Transport Protocol of the %s "
        + "referenced by a Service Interface Deployment under the \"%s\" is set to TCP, "
        + "but no TCP port is configured for the SOME/IP Instance To Machine Mapping.";

    /**
     *规则“The Transport Protocol of the "%s" referenced by a Service Interface Deployment under the "%s" is set to UDP, but no UDP port is configured for the SOME/IP Instance To Machine Mapping.”的中文
     */
    public final static String CONSTR_3309 = "The Transport Protocol of the "
        + "\"%s\" referenced by a Service Interface Deployment under the \"%s\" is set to UDP, "
        + "but no UDP port is configured for the SOME/IP Instance To Machine Mapping.";

    /**
     *规则“The Transport Protocol of the "%s" referenced by a Service Interface Deployment under the "%s" is set to TCP, but no TCP port is configured for the SOME/IP Instance To Machine Mapping.”
     */
    public final static String CONSTR_3310 = "The Transport Protocol of the "
        + "\"%s\" referenced by a Service Interface Deployment under the \"%s\" is set to TCP, "
        + "but no TCP port is configured for the SOME/IP Instance To Machine Mapping.";

    /**
     *规则“The event referenced by a Root Data Prototype of an Field Mapping under the {0} does not belong to the Field element configured for a Service Interface of the Service Interface Deployment corresponding to the Service Instance associated with the Root Data Prototype.”的中文
     */
    public final static String RTF_CONSTR_0064 = "The event referenced by a Root Data Prototype of an Field Mapping under the {0} "
        + "does not belong to the Field element configured for a Service Interface of the Service Interface Deployment corresponding"
        + " to the Service Instance associated with the Root Data Prototype.";

    /**
     *规则“The event referenced by a Method of an Method Mapping under the {0} does not belong to the Method element configured for a Service Interface of the Service Interface Deployment corresponding to the Service Instance associated with the Method.”的中文
     */
    public final static String RTF_CONSTR_0065 = "The event referenced by a Method of an Method Mapping under the {0} does "
        + "not belong to the Method element configured for a Service Interface of the Service Interface Deployment corresponding "
        + "to the Service Instance associated with the Method.";

    /**
     *规则“Freshness Value Length cannot be null or The value of Freshness Value Length ranges from 0 to 64.”的中文
     */
    public final static String RTF_CONSTR_3007_01 = "Freshness Value Length cannot be null or The value of Freshness Value Length ranges from 0 to 64.";

    /**
     *规则“The value of Freshness Value Length ranges from 0 to 64.”的中文
     */
    public final static String RTF_CONSTR_3007_02 = "The value of Freshness Value Length ranges from 0 to 64.";

    /**
     *规则“Freshness Value Tx Length cannot be null or The value of Freshness Value Tx Length ranges from 0 to Freshness Value Length.”的中文
     */
    public final static String RTF_CONSTR_3008_01 = "Freshness Value Tx Length cannot be null or The value of "
        + "Freshness Value Tx Length ranges from 0 to Freshness Value Length.";

    /**
     *规则“The value of Freshness Value Tx Length ranges from 0 to Freshness Value Length.”的中文
     */
    public final static String RTF_CONSTR_3008_02 = "The value of Freshness Value Tx Length ranges from 0 to Freshness Value Length.";

    /**
     *规则“Auth Algorithm cannot be null or Auth Algorithm must be set to AES-128 or SIP-HASH-2-4.”的中文
     */
    public final static String RTF_CONSTR_3009_01 = "Auth Algorithm cannot be null or Auth Algorithm must be "
        + "set to AES-128 or SIP-HASH-2-4.";

    /**
     *规则“Auth Algorithm must be set to AES-128 or SIP-HASH-2-4.”的中文
     */
    public final static String RTF_CONSTR_3009_02 = "Auth Algorithm must be set to AES-128 or SIP-HASH-2-4.";

    /**
     *规则“Auth Info Tx Length cannot be null and The value of Auth Info Tx Length must be within the specified range.”的中文
     */
    public final static String RTF_CONSTR_3010_01 = "Auth Info Tx Length cannot be null and The value of Auth "
        + "Info Tx Length must be within the specified range.";

    /**
     *规则“The value of Auth Info Tx Length must be within the specified range.”的中文
     */
    public final static String RTF_CONSTR_3010_02 = "The value of Auth Info Tx Length must be within the specified range.";

    /**
     *规则“The value of Auth Info Tx Length must be within the specified range.”的中文
     */
    public final static String RTF_CONSTR_3010_03 = "The value of Auth Info Tx Length must be within the specified range.";

    /**
     *规则“Freshness Props cannot be null”的中文
     */
    public final static String RTF_CONSTR_3011 = "Freshness Props cannot be null";

    /**
     *规则“Authentication Props cannot be null”的中文
     */
    public final static String RTF_CONSTR_3012 = "Authentication Props cannot be null";

    /**
     *规则“The value of Data Id Length ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_3013 = "The value of Data Id Length ranges from 0 to 65535.";

    /**
     *规则“The value of Freshness Value Id Length ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_3014 = "The value of Freshness Value Id Length ranges from 0 to 65535.";

    /**
     *规则“The Udp Collection Buffer Size Threshold attribute of the %s is not set to a value in the [1, 65467] range.”的中文
     */
    public final static String RTF_CONSTR_0071 = "The Udp Collection Buffer Size Threshold attribute of the %s "
        + "is not set to a value in the [1, 65467] range.";

    /**
     *规则“Machine design can be configured with at most one DDS servicediscovery multicast address, and the address range must be the multicast address range. All DDS services use the same multicast address.”的中文
     */
    public final static String RTF_CONSTR_0077 = "Machine design can be configured with at most one DDS service"
        + "discovery multicast address, and the address range must be the multicast address range. All DDS services"
        + " use the same multicast address.";

    /**
     *规则“The multicast IP address of the Dds Service Discovery Config in all Machine Designs shall be unique, different from that of the Someip Service Discovery Config.”的中文
     */
    public final static String RTF_CONSTR_0078 = "The multicast IP address of the Dds Service Discovery Config "
        + "in all Machine Designs shall be unique, different from that of the Someip Service Discovery Config.";

    /**
     *规则“If the property Version Driven Find Behavior of RequiredSomeipServiceInstance is set to Minimum-MINOR-VERSION, the property Required Minor Version of RequiredSomeipServiceInstance should not be set to ANY.”的中文
     */
    public final static String CONSTR_3561 = "If the property Version Driven Find Behavior of RequiredSomeipServiceInstance"
        + " is set to Minimum-MINOR-VERSION, the property Required Minor Version of RequiredSomeipServiceInstance should not be set to ANY.";

    /**
     *规则“The {1} attribute of the {0} shall be referenced from the {2} in the Service Interface Deployment corresponding to the Service Instance to which the {0} belongs.”的中文
     */
    public final static String CONSTR_3391 = "The {1} attribute of the {0} shall be referenced from the {2} in the Service Interface Deployment corresponding to the Service Instance to which the {0} belongs.";

    /**
     *规则“The event, method, and field referenced by TransformationPropsToServiceInterfaceElementMapping must come from the same ServiceInterface.”的中文
     */
    public final static String CONSTR_3395 = "The event, method, and field referenced by TransformationPropsToServiceInterfaceElementMapping must come from the same ServiceInterface.";

    /**
     *规则“The value of Size of Array Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.”的中文
     */
    public final static String CONSTR_3353 = "The value of Size of Array Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.";

    /**
     *规则“The value of Size of Struct Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.”的中文
     */
    public final static String CONSTR_3354 = "The value of Size of Struct Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.";

    /**
     *规则“The value of Size of Union Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.”的中文
     */
    public final static String CONSTR_3355 = "The value of Size of Union Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.";

    /**
     *规则“The value of Alignment in ApSomeipTransformationProps is not 8, 16, 32, 64, 128, or 256.”的中文
     */
    public final static String CONSTR_3356 = "The value of Alignment in ApSomeipTransformationProps is not 8, 16, 32, 64, 128, or 256.";

    /**
     *规则“The value of Size of Union Type Selector Field in ApSomeipTransformationProps is not 1, 2, or 4.”的中文
     */
    public final static String CONSTR_3357 = "The value of Size of Union Type Selector Field in ApSomeipTransformationProps is not 1, 2, or 4.";

    /**
     *规则“The value of Size of String Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.”的中文
     */
    public final static String CONSTR_3372 = "The value of Size of String Length Field in ApSomeipTransformationProps is not 0, 1, 2, or 4.";

    /**
     *规则“CustomSubFunctionNumber can be set in DiagnosticEcuReset only when DiagnosticEcuReset.category is set to a non-standard value.”的中文
     */
    public final static String CONSTR_1331 = "CustomSubFunctionNumber can be set in DiagnosticEcuReset only "
        + "when DiagnosticEcuReset.category is set to a non-standard value.";

    /**
     *规则“ServiceInstance must be defined in each DiagnosticServiceTable.”的中文
     */
    public final static String CONSTR_1796 = "ServiceInstance must be defined in each DiagnosticServiceTable.";

    /**
     *规则“In the complete diagnostic configuration, each DiagnosticSessionControl should be configured with diagnosticSession.”的中文
     */
    public final static String CONSTR_1818 = "In the complete diagnostic configuration, each DiagnosticSessionControl should be configured with diagnosticSession.";

    /**
     *规则“AccessPermission of DiagnosticRooutineControl is not configurable.”的中文
     */
    public final static String CONSTR_1612 = "AccessPermission of DiagnosticRooutineControl is not configurable.";

    /**
     *规则“The value of DiagnosticEcuReset.customSubFunctionNumber ranges from 64 to 126.”的中文
     */
    public final static String CONSTR_1332 = "The value of DiagnosticEcuReset.customSubFunctionNumber ranges from 64 to 126.";

    /**
     *规则“CustomSubFunctionNumber can be set in DiagnosticComControl only when DiagnosticComControl.category is set to a non-standard value.”的中文
     */
    public final static String CONSTR_1334 = "CustomSubFunctionNumber can be set in DiagnosticComControl only when "
        + "DiagnosticComControl.category is set to a non-standard value.";

    /**
     *规则“The value of DiagnosticComControl.customSubFunctionNumber ranges from 64 to 126.”的中文
     */
    public final static String CONSTR_1335 = "The value of DiagnosticComControl.customSubFunctionNumber ranges from 64 to 126.";

    /**
     *规则“In the complete diagnostic configuration, the serviceClass label for each DiagnosticServiceInstance should be configured.”的中文
     */
    public final static String CONSTR_1798 = "In the complete diagnostic configuration, the serviceClass label for each DiagnosticServiceInstance should be configured.";

    /**
     *规则“One DiagnosticContributionSet can contain only one DiagnosticMemoryDestinationPrimary.”的中文
     */
    public final static String CONSTR_1379 = "One DiagnosticContributionSet can contain only one DiagnosticMemoryDestinationPrimary.";

    /**
     *规则“The debounceCounterStorage attribute of DiagnosticDebounceAlgorithmProps is configurable only when DiagnosticDebounceAlgorithmProps.debounceAlgorithm points to DiagEventDebounceCounterBased.”的中文
     */
    public final static String CONSTR_1359 = "The debounceCounterStorage attribute of DiagnosticDebounceAlgorithmProps is configurable only when"
        + " DiagnosticDebounceAlgorithmProps.debounceAlgorithm points to DiagEventDebounceCounterBased.";

    /**
     *规则“Modify DiagnosticEventToTroubleCodeUdsMapping to ensure that the value cannot be the same as the value of DiagnosticTroubleCodeUds.”的中文
     */
    public final static String CONSTR_1500 = "Modify DiagnosticEventToTroubleCodeUdsMapping to ensure that the value cannot be the same as the value of DiagnosticTroubleCodeUds.";

    /**
     *规则“All DiagnosticRoutine with the same DiagnosticRoutine.id point to DiagnosticAccessPermission should point to the same DiagnosticSession and DiagnosticSecurityLevel”的中文
     */
    public final static String CONSTR_1772 = "All DiagnosticRoutine with the same DiagnosticRoutine.id point to "
            + "DiagnosticAccessPermission should point to the same DiagnosticSession and DiagnosticSecurityLevel";

    /**
     *规则“The parameters of requestResult, start, and stop ofDiagnosticRoutineInterface can be defined as scalar types or arrays,but only the last parameter can be defined as a variable-length parameter.”的中文
     */
    public final static String RTF_CONSTR_3000 = "The parameters of requestResult, start, and stop of"
            + "DiagnosticRoutineInterface can be defined as scalar types or arrays,"
            + "but only the last parameter can be defined as a variable-length parameter.";

    /**
     *规则“Modify DiagnosticEventToTroubleCodeUdsMapping to ensure that the value cannot be the same as the value of DiagnosticTroubleCodeUds.”的中文
     */
    public final static String RTF_CONSTR_3013_049 = "Modify DiagnosticEventToTroubleCodeUdsMapping to ensure that the value cannot "
            + "be the same as the value of DiagnosticTroubleCodeUds.";


    /**
     *规则“Only one DiagnosticEventToDebounceAlgorithmMapping can be configured for each DiagnosticEvent.”的中文
     */
    public final static String RTF_CONSTR_3036 = "Only one DiagnosticEventToDebounceAlgorithmMapping can be configured for each DiagnosticEvent.";

    /**
     *规则“Only one diagnosis event-to-operation period mapping can be configured for each diagnosis event and reference the diagnosis event and one diagnosis operation period.”的中文
     */
    public final static String SWS_DM_CONSTR_00168 =
        "Only one diagnosis event-to-operation period mapping can be configured for each diagnosis event and reference the diagnosis event and one diagnosis operation period.";

    /**
     *规则“Two DiagnosticProvidedDataMappings cannot point to the same DiagnosticParameter.dataElement.”的中文
     */
    public final static String RTF_CONSTR_3019 = "Two DiagnosticProvidedDataMappings cannot point to the same DiagnosticParameter.dataElement.";

    /**
     *规则“In the complete diagnostic configuration,recordNumber should be configured for each DiagnosticExtendedDataRecord.”的中文
     */
    public final static String CONSTR_1832 = "In the complete diagnostic configuration,recordNumber should be configured for each DiagnosticExtendedDataRecord.";

    /**
     *规则“In the complete diagnostic configuration,start should be configured for each DiagnosticRooutine.”的中文
     */
    public final static String CONSTR_1339 = "In the complete diagnostic configuration,start should be configured for each DiagnosticRooutine.";

    /**
     *规则“In the complete diagnostic configuration,diagnosticEvent should be configured for each DiagnosticEventPortMapping.”的中文
     */
    public final static String CONSTR_1843 = "In the complete diagnostic configuration,diagnosticEvent "
        + "should be configured for each DiagnosticEventPortMapping.";

    /**
     *规则“The Multicast Threshold attribute of the %s is not set to a value in the [0, 255] range.”的中文
     */
    public final static String RTF_CONSTR_0076 = "The Multicast Threshold attribute of the %s is "
            + "not set to a value in the [0, 255] range.";

    /**
     *规则“The Udp Collection Buffer Timeout attribute of the %s is not set to a value in the [0, 60] range.”的中文
     */
    public final static String RTF_CONSTR_0072 = "The Udp Collection Buffer Timeout attribute of the %s is "
            + "not set to a value in the [0, 60] range.";

    /**
     *规则“The property TlvDataIdDefinition.Id should have a unique value for each communication direction of the ArgumentDataPrototype referenced by tlvArgument, that is, a unique value in the IN or OUT direction of the ClientServerOperation.”的中文
     */
    public final static String CONSTR_1596 = "The property TlvDataIdDefinition.Id should have a unique value "
            + "for each communication direction of the ArgumentDataPrototype referenced by tlvArgument, "
            + "that is, a unique value in the IN or OUT direction of the ClientServerOperation.";

    /**
     *规则“Set the element ID of tlvSubElement so that the IDs of the elements CppImplementationDataTypeElement that belong to the same structure are unique when being referenced by tlvSubElement.”的中文
     */
    public final static String CONSTR_1598 = "Set the element ID of tlvSubElement so that the IDs of the elements "
            + "CppImplementationDataTypeElement that belong to the same structure are unique when "
            + "being referenced by tlvSubElement.";

    /**
     *规则“DiagnosticSecurityAccess.requestSeedId is not a valid odd number”的中文
     */
    public final static String CONSTR_1342 = "DiagnosticSecurityAccess.requestSeedId is not a valid odd number";

    /**
     *规则“DiagnosticSecurityAccess.requestSeedId is not configured”的中文
     */
    public final static String CONSTR_1816 = "DiagnosticSecurityAccess.requestSeedId is not configured";

    /**
     *规则“DiagnosticSecurityAccess.securityLevel is not configured.”的中文
     */
    public final static String CONSTR_1817 = "DiagnosticSecurityAccess.securityLevel is not configured.";

    /**
     *规则“DiagnosticCondition.initValue is not configured.”的中文
     */
    public final static String CONSTR_1834 = "DiagnosticCondition.initValue is not configured.";

    /**
     *规则“DiagnosticEnableConditionGroup.enableCondition is not configure.”的中文
     */
    public final static String CONSTR_1841 = "DiagnosticEnableConditionGroup.enableCondition is not configure.";

    /**
     *规则“DiagnosticEnableConditionPortMapping.enableCondition is not configured.”的中文
     */
    public final static String CONSTR_1845 = "DiagnosticEnableConditionPortMapping.enableCondition is not configured.";

    /**
     *规则“The value of Data Id Length ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_2504 = "The value of Data Id Length ranges from 0 to 65535.";

    /**
     *规则“The value of Freshness Value Id Length ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_2505 = "The value of Freshness Value Id Length ranges from 0 to 65535.";
    /**
     *规则“The value of Key Storage Type in CryptoServiceKey ranges from 1 to 32 characters.”的中文
     */
    public final static String RTF_CONSTR_2506 = "The value of Key Storage Type in CryptoServiceKey ranges from 1 to 32 characters.";

    /**
     *规则“The values of Size of Array Length Field, Size of String Length Field, Size of Struct Length Field, and Size of Union Length Field of %s are less than 0.”的中文
     */
    public final static String CONSTR_1628 = "The values of Size of Array Length Field, Size of String Length Field, "
        + "Size of Struct Length Field, and Size of Union Length Field of %s are less than 0.";

    /**
     *规则“The Tlv Data Id Definition attribute of the %s is not referenced completely.”的中文
     */
    public final static String CONSTR_1604 = "The Tlv Data Id Definition attribute of the %s is not referenced completely.";

    /**
     *规则“The ID of the %s of the %s is missing.”的中文
     */
    public final static String CONSTR_1629 = "The ID of the %s of the %s is missing.";

    /**
     *规则“Each PortPrototype can be referenced by only one DiagnosticSwMapping.”的中文
     */
    public final static String CONSTR_10002 = "Each PortPrototype can be referenced by only one DiagnosticSwMapping.";

    /**
     *规则“DiagnosticTroubleCodeProps.memoryDestination can currently only point to DiagnosticMemoryDestinationPrimary.”的中文
     */
    public final static String RTF_CONSTR_3012_ARCHITECT = "DiagnosticTroubleCodeProps.memoryDestination can currently only"
            + " point to DiagnosticMemoryDestinationPrimary.";

    /**
     *规则“The DM shall ignore any configuration of a DiagnosticTroubleCodeGroup.groupNumber with a value of 0xFFFFFF(16777215).”的中文
     */
    public final static String SWS_DM_CONSTR_00082 = "The DM shall ignore any configuration of a DiagnosticTroubleCodeGroup.groupNumber "
            + "with a value of 0xFFFFFF(16777215).";

    /**
     *规则“The DM shall only support DTCs with a configured DiagnosticTroubleCodeProps.memoryDestination.”的中文
     */
    public final static String SWS_DM_CONSTR_00084 = "The DM shall only support DTCs with a configured "
            + "DiagnosticTroubleCodeProps.memoryDestination.";

    /**
     *规则“The Method element in the Method Request Props of Required Someip Service Instance can only reference the element Method Deployment under the Service Interface Deployment attribute it references.”的中文
     */
    public final static String RTF_CONSTR_0073 = "The Method element in the Method Request Props of Required "
            + "Someip Service Instance can only reference the element Method Deployment under the "
            + "Service Interface Deployment attribute it references.";

    /**
     *规则“All ArgumentDataPrototypes configured in ClientServerOperation referenced by Method of the same %s attribute can be referenced only once in TlvDataIdDefinition.”的中文
     */
    public final static String CONSTR_1599 = "All ArgumentDataPrototypes configured in ClientServerOperation referenced by Method of the same "
            + "%s attribute can be referenced only once in TlvDataIdDefinition.";

    /**
     *规则“All CppImplementationDataTypeElements configured in StdCppImplementationDataType referenced by Event of the same TransformationPropsToServiceInterfaceElementMapping attribute can be referenced only once in TlvDataIdDefinition.”的中文
     */
    public final static String CONSTR_1601 = "All CppImplementationDataTypeElements configured in StdCppImplementationDataType referenced by Event "
            + "of the same TransformationPropsToServiceInterfaceElementMapping attribute can be referenced only once in TlvDataIdDefinition.";

    /**
     *规则“If the DiagnosticSecurityAccessClass.sharedTimer in a DiagnosticContributionSet exists and is set to true, the DiagnosticSecurityLevel.securityDelayTime property of all DiagnosticSecurityLevels in the DiagnosticContributionSet must be the same.”的中文
     */
    public final static String CONSTR_00208 = "If the DiagnosticSecurityAccessClass.sharedTimer in a DiagnosticContributionSet exists and is set to true, the DiagnosticSecurityLevel.securityDelayTime "
            + "property of all DiagnosticSecurityLevels in the DiagnosticContributionSet must be the same.";

    /**
     *规则“All DiagnosticTroubleCodeProps in the same DiagnosticContributionSet and maxNumberFreezeFrameRecords and freezeFrame in the same DiagnosticTroubleCodeProps cannot be configured at the same time.”的中文
     */
    public final static String CONSTR_1353 = "All DiagnosticTroubleCodeProps in the same DiagnosticContributionSet and maxNumberFreezeFrameRecords and "
            + "freezeFrame in the same DiagnosticTroubleCodeProps cannot be configured at the same time.";

    /**
     *规则“If each DiagnosticServiceClass subclass of a DiagnosticContributionSet is defined, only one DiagnosticServiceClass can be defined. Even if multiple DiagnosticServiceClass subclasses are defined, the attribute values of each DiagnosticServiceClass must be the same.”的中文
     */
    public final static String CONSTR_1329 = "If each DiagnosticServiceClass subclass of a DiagnosticContributionSet is defined, only one DiagnosticServiceClass "
            + "can be defined. Even if multiple DiagnosticServiceClass subclasses are defined, the attribute values of each DiagnosticServiceClass must be the same.";

    /**
     *规则“The value of Dtc Setting Parameter in DiagnosticControlDTCSetting is 1 or 2.”的中文
     */
    public final static String RTF_CONSTR_3006 = "The value of Dtc Setting Parameter in DiagnosticControlDTCSetting is 1 or 2.";

    /**
     *规则“The value of DiagnosticReadDTCInformation.category is out of range.”的中文
     */
    public final static String RTF_CONSTR_3007 = "The value of DiagnosticReadDTCInformation.category is out of range.";

    /**
     *规则“If a DiagnosticCommonElement1 is referenced in the context of another DiagnosticCommonElement2, and DiagnosticCommonElement2 is referenced by an element in a DiagnosticContributeSet, DiagnosticCommonElement1 should also be referenced by the same DiagnosticContributeSet.”的中文
     */
    public final static String CONSTR_1745 = "If a DiagnosticCommonElement1 is referenced in the context of another DiagnosticCommonElement2, and DiagnosticCommonElement2 "
            + "is referenced by an element in a DiagnosticContributeSet, DiagnosticCommonElement1 should also be referenced by the same DiagnosticContributeSet.";

    /**
     *规则“The ID of DiagnosticDataIdentifiers pointed to by DiagnosticReadDataByIdentifier in a DiagnosticContributionSet must be unique.”的中文
     */
    public final static String RTF_CONSTR_3001 = "The ID of DiagnosticDataIdentifiers pointed to by DiagnosticReadDataByIdentifier in a DiagnosticContributionSet must be unique.";

    /**
     *规则“The ID of DiagnosticDataIdentifiers pointed to by DiagnosticWriteDataByIdentifier in a DiagnosticContributionSet must be unique.”的中文
     */
    public final static String RTF_CONSTR_3002 = "The ID of DiagnosticDataIdentifiers pointed to by DiagnosticWriteDataByIdentifier in a DiagnosticContributionSet must be unique.";

    /**
     *规则“The value of DiagnosticDebounceAlgorithmProps.debounceBehavior can be reset or freeze.”的中文
     */
    public final static String RTF_CONSTR_3003 = "The value of DiagnosticDebounceAlgorithmProps.debounceBehavior can be reset or freeze.";

    /**
     *规则“The value of dtcSettingParameter in the DiagnosticControlDTCSetting MO can be 1 for only one DiagnsoticContributionSet.”的中文
     */
    public final static String RTF_CONSTR_3004 = "The value of dtcSettingParameter in the DiagnosticControlDTCSetting MO can be 1 for only one DiagnsoticContributionSet.";

    /**
     *规则“The value of dtcSettingParameter in the DiagnosticControlDTCSetting MO can be 2 for only one DiagnsoticContributionSet.”的中文
     */
    public final static String RTF_CONSTR_3005 = "The value of dtcSettingParameter in the DiagnosticControlDTCSetting MO can be 2 for only one DiagnsoticContributionSet.";

    /**
     *规则“DiagnosticReadDTCInformation with the same category value cannot exist in a DiagnosticContributionSet.”的中文
     */
    public final static String RTF_CONSTR_3008 = "DiagnosticReadDTCInformation with the same category value cannot exist in a DiagnosticContributionSet.";

    /**
     *规则“The ID of all DiagnosticRoutineControls in a DiagnsoticContributionSet must be unique.”的中文
     */
    public final static String RTF_CONSTR_3009 = "The ID of all DiagnosticRoutineControls in a DiagnsoticContributionSet must be unique.";

    /**
     *规则“The requestSeedId of all DiagnosticSecurityAccesses of a DiagnsoticContributionSet must be unique.”的中文
     */
    public final static String RTF_CONSTR_3010 = "The requestSeedId of all DiagnosticSecurityAccesses of a DiagnsoticContributionSet must be unique.";

    /**
     *规则“The ID of diagnostic sessions pointed to by all DiagnosticSessionControls in a DiagnsoticContributionSet must be unique.”的中文
     */
    public final static String RTF_CONSTR_3011_D = "The ID of diagnostic sessions pointed to by all DiagnosticSessionControls in a DiagnsoticContributionSet must be unique.";

    /**
     *规则“Each DiagnsoticContributionSet must be configured with at least one DiagnosticSessionControl service and the ID of the diagnosticSession to which the service points is 1.”的中文
     */
    public final static String RTF_CONSTR_3014_D = "Each DiagnsoticContributionSet must be configured with at least one DiagnosticSessionControl service"
            + " and the ID of the diagnosticSession to which the service points is 1.";

    /**
     *规则“Only one DiagnosticClearDiagnosticInformation can be configured in each DiagnosticContributionSet.”的中文
     */
    public final static String RTF_CONSTR_3020 = "Only one DiagnosticClearDiagnosticInformation can be configured in each DiagnosticContributionSet.";

    /**
     *规则“Each DiagnosticContributionSet must be configured with at least one DiagnosticSession whose ID is 1.”的中文
     */
    public final static String RTF_CONSTR_3028 = "Each DiagnosticContributionSet must be configured with at least one DiagnosticSession whose ID is 1.";

    /**
     *规则“The Debounce Behavior parameter of DiagnosticDebounceAlgorithmProps must be set.”的中文
     */
    public final static String RTF_CONSTR_3034 = "The Debounce Behavior parameter of DiagnosticDebounceAlgorithmProps must be set.";

    /**
     *规则“Only one DiagnosticRequestDownload can be configured in each DiagnosticContributionSet.”的中文
     */
    public final static String RTF_CONSTR_3021 = "Only one DiagnosticRequestDownload can be configured in each DiagnosticContributionSet.";

    /**
     *规则“Only one DiagnosticDataTransfer can be configured in each DiagnosticContributionSet.”的中文
     */
    public final static String RTF_CONSTR_3022 = "Only one DiagnosticDataTransfer can be configured in each DiagnosticContributionSet.";

    /**
     *规则“Only one DiagnosticTransferExit can be configured in each DiagnosticContributionSet.”的中文
     */
    public final static String RTF_CONSTR_3023 = "Only one DiagnosticTransferExit can be configured in each DiagnosticContributionSet.";

    /**
     *规则“Different SoftwareClusters must reference different DiagnosticContributionSets. That is, the same DiagnosticContributionSet cannot be referenced by different SoftwareClusters.”的中文
     */
    public final static String RTF_CONSTR_3027 = "Different SoftwareClusters must reference different DiagnosticContributionSets. That is, the same DiagnosticContributionSet cannot be referenced by different SoftwareClusters.";

    /**
     *规则“Only one DiagnosticCommonPropsConditional can be configured under DiagnosticCommonProps.”的中文
     */
    public final static String RTF_CONSTR_3037 = "Only one DiagnosticCommonPropsConditional can be configured under DiagnosticCommonProps.";

    /**
     *规则“All DiagnosticServiceInstances referenced by DiagnosticContributionSet through element must also be referenced by a DiagnosticServiceTable defined by its serviceTable.”的中文
     */
    public final static String RTF_CONSTR_3038 = "All DiagnosticServiceInstances referenced by DiagnosticContributionSet through element must also be referenced by a DiagnosticServiceTable defined by its serviceTable.";

    /**
     *规则“The number, data type, and order of parameters defined by theread or write property of the diagnostic data identifier interface to whichDataIdentifierToPortMapping points must be the same port mapping point as theparameters defined in the diagnostic data identifier to which DataIdentifierTo points.”的中文
     */
    public final static String RTF_CONSTR_3026 = "The number, data type, and order of parameters defined by the"
            + "read or write property of the diagnostic data identifier interface to which"
            + "DataIdentifierToPortMapping points must be the same port mapping point as the"
            + "parameters defined in the diagnostic data identifier to which DataIdentifierTo points.";

    /**
     *规则“If a DiagnosticDataIdentifier is referenced by a DiagnosticServiceDataIdentifierPortMapping, the DiagnosticDataElement of the DiagnosticDataIdentifier cannot be referenced by other DiagnosticServiceDataIdentifierPortMappings. Similarly, if the DiagnosticDataElement of the DiagnosticDataIdentifier is referenced by a DiagnosticServiceDataIdentifierPortMapping, the DiagnosticDataIdentifier cannot be referenced by other DiagnosticDataPortMappings.”的中文
     */
    public final static String RTF_CONSTR_3049 = "If a DiagnosticDataIdentifier is referenced by a DiagnosticServiceDataIdentifierPortMapping,"
            + " the DiagnosticDataElement of the DiagnosticDataIdentifier cannot be referenced by other DiagnosticServiceDataIdentifierPortMappings. "
            + "Similarly, if the DiagnosticDataElement of the DiagnosticDataIdentifier is referenced by a DiagnosticServiceDataIdentifierPortMapping,"
            + " the DiagnosticDataIdentifier cannot be referenced by other DiagnosticDataPortMappings.";

    /**
     * 规则“All the Arguments whose Direction is IN or OUT referenced in the Method attribute of %s must be referenced by Tlv Data Id Definition.”的中文
     */
    public final static String CONSTR_1593 = "All the Arguments whose Direction is IN or OUT referenced in the Method attribute of %s "
            + "must be referenced by Tlv Data Id Definition.";

    /**
     * 规则“A DiagnosticDataIdentifier referenced by a DiagnosticWriteDataByIdentifier service shall not contain any internal DiagnosticDataElement.”的中文
     */
    public final static String SWS_DM_CONSTR_00394 = "A DiagnosticDataIdentifier referenced by a DiagnosticWriteDataByIdentifier service "
            + "shall not contain any internal DiagnosticDataElement.";

    /**
     *规则“DiagnosticParameters containing DEM-specific DiagnosticDataElements should not exist in DiagnosticDataIdentifiers pointed to by DiagnosticReadDataByIdentifier, DiagnosticRequestRoutineResults, DiagnosticStartRoutine, DiagnosticStopRoutine.”的中文
     */
    public final static String SWS_DM_CONSTR_00395 = "DiagnosticParameters containing DEM-specific DiagnosticDataElements should not exist "
            + "in DiagnosticDataIdentifiers pointed to by DiagnosticReadDataByIdentifier, DiagnosticRequestRoutineResults, "
            + "DiagnosticStartRoutine, DiagnosticStopRoutine.";

    /**
     *规则“Freshness Value Length is mandatory and ranges from 0 to 64.”的中文
     */
    public final static String RTF_CONSTR_2507 = "Freshness Value Length is mandatory and ranges from 0 to 64.";

    /**
     *规则“Freshness Value Tx Length must be set and must be within the specified range.”的中文
     */
    public final static String RTF_CONSTR_2508 = "Freshness Value Tx Length must be set and must be within the specified range.";

    /**
     *规则“Auth Algorithm mandatory and can only be set to CMAC-AES-128 or SIP-HASH-2-4.”的中文
     */
    public final static String RTF_CONSTR_2509 = "Auth Algorithm mandatory and can only be set to CMAC-AES-128 or SIP-HASH-2-4.";

    /**
     *规则“Auth Info Tx Length must be set and must be within the specified range.”的中文
     */
    public final static String RTF_CONSTR_2510 = "Auth Info Tx Length must be set and must be within the specified range.";

    /**
     *规则“The Category attribute in Secure Communication Freshness Props referenced by the Secured IPdu attribute Freshness Props is left empty.”的中文
     */
    public final static String RTF_CONSTR_2511 = "The Category attribute in Secure Communication Freshness Props referenced by the Secured IPdu attribute Freshness Props is left empty.";

    /**
     *规则“The Category attribute in Secure Communication Authentication Props referenced by the Secured IPdu attribute Authentication Props is left empty.”的中文
     */
    public final static String RTF_CONSTR_2512 = "The Category attribute in Secure Communication Authentication Props referenced by the Secured IPdu attribute Authentication Props is left empty.";

    /**
     *规则“The value of Data Id of Secure Communication Props ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_2513 = "The value of Data Id of Secure Communication Props ranges from 0 to 65535.";

    /**
     *规则“The value of Freshness Value Id of Secure Communication Props ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_2514 = "The value of Freshness Value Id of Secure Communication Props ranges from 0 to 65535.";

    /**
     *规则“The value of AuthData Freshness Length of Secure Communication Props ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_2515 = "The value of AuthData Freshness Length of Secure Communication Props ranges from 0 to 65535.";

    /**
     *规则“The value of AuthData Freshness Start Position of Secure Communication Props ranges from 0 to 65535.”的中文
     */
    public final static String RTF_CONSTR_2516 = "The value of AuthData Freshness Start Position of Secure Communication Props ranges from 0 to 65535.";

    /**
     *规则“The AuthData FreshnessLength and AuthData Freshness Start Position attributes must be configured at the same time or not configured at the same time.”的中文
     */
    public final static String RTF_CONSTR_2517 = "The AuthData FreshnessLength and AuthData Freshness Start "
            + "Position attributes must be configured at the same time or not configured at the same time.";

    /**
     *规则“The Secured Area Offset and Secure Area Length attributes of a Secure Communication Props in a Secured IPdu must be configured or not configured at the same time.”的中文
     */
    public final static String CONSTR_3399 = "The Secured Area Offset and Secure Area Length attributes of a Secure Communication Props in a Secured IPdu must be configured or not configured at the same time.";

    /**
     *规则“The ISignal before Auth Data Freshness Start Position must have a static length.”的中文
     */
    public final static String CONSTR_3406 = "The ISignal before Auth Data Freshness Start Position must have a static length.";

    /**
     *规则“When ApSomeipTransformationProps is referenced by SomeipDataPrototypeTransformationProps of the Vector or ASSOCIATIVE_MAP type in a DataPrototypeInServiceInterfaceRef: The value of Size of Array Length Field cannot be 0.”的中文
     */
    public final static String CONSTR_3447 = "When ApSomeipTransformationProps is referenced by SomeipDataPrototypeTransformationProps of the Vector or ASSOCIATIVE_MAP type in a DataPrototypeInServiceInterfaceRef:"
            + " The value of Size of Array Length Field cannot be 0.";

    /**
     *规则“The Method element in the Method Response Props of Provided Someip Service Instance can only reference the element Method Deployment under the Service Interface Deployment attribute it references.”的中文
     */
    public final static String RTF_CONSTR_0074 = "The Method element in the Method Response Props of Provided "
            + "Someip Service Instance can only reference the element Method Deployment under the "
            + "Service Interface Deployment attribute it references.";

    /**
     *规则“The Event element in the Method Props of Provided Someip Service Instance can only reference the element Event Deployment under the Service Interface Deployment attribute it references.”的中文
     */
    public final static String RTF_CONSTR_0075 = "The Event element in the Method Props of Provided Someip Service Instance can only reference the element "
            + "Event Deployment under the Service Interface Deployment attribute it references.";

    /**
     *规则“The reference element of Root Data Prototype has been defined in TransformationPropsToServiceInterfaceElementMapping and cannot be defined again.”的中文
     */
    public final static String CONSTR_1630 = "The reference element of Root Data Prototype has been defined in TransformationPropsToServiceInterfaceElementMapping and cannot be defined again.";

    /**
     *规则“DiagnosticDataIdentifier.dataElement.dataElement.baseType is not correctly configured. Or DiagnosticDataIdentifier.dataElement.dataElement which is not the last one has arraySizeSemantics configured to VARIABLE_SIZE.”的中文
     */
    public final static String RTF_CONSTR_3039 = "DiagnosticDataIdentifier.dataElement.dataElement.baseType is not correctly configured."
            + " Or DiagnosticDataIdentifier.dataElement.dataElement which is not the last one has arraySizeSemantics configured to VARIABLE_SIZE.";

    /**
     *规则“The Logical Expression is referenced by the Expression attribute of multipleRules under a Platform Health Management Contribution.”的中文
     */
    public final static String CONSTR_3527 = "The Logical Expression is referenced by the Expression attribute of multipleRules under a Platform Health Management Contribution.";

    /**
     *规则“A PlatformHealthManagementContribution.LocalSupervision is referenced by theLocal Supervision attribute of multiple Global Supervisions.”的中文
     */
    public final static String CONSTR_3537 = "A PlatformHealthManagementContribution.LocalSupervision is referenced by theLocal Supervision attribute of multiple Global Supervisions.";

    /**
     *规则“Set Use As Cryp To Graphic IPdu to True for the %s attribute.”的中文
     */
    public final static String CONSTR_3555 = "Set Use As Cryp To Graphic IPdu to True for the %s attribute.";

    /**
     *规则“The element referenced by the Secure Com Props For Udps attribute of the %s conflicts with the element referenced by the Service Instance attribute.”的中文
     */
    public final static String CONSTR_3485 = "The element referenced by the Secure Com Props For Udps attribute of the %s conflicts with the element referenced by the Service Instance attribute.";

    /**
     *规则“The element referenced by the Secure Com Props For Tcps attribute of the %s conflicts with the element referenced by the Service Instance attribute.”的中文
     */
    public final static String CONSTR_3486 = "The element referenced by the Secure Com Props For Tcps attribute of the %s conflicts with the element referenced by the Service Instance attribute.";

    /**
     *规则“The element referenced by the Secure Com Props For Udps attribute of the %s conflicts with the element referenced by the Service Instance attribute.”的中文
     */
    public final static String CONSTR_5260 = "The element referenced by the Secure Com Props For Udps attribute of the %s conflicts with the element referenced by the Service Instance attribute.";

    /**
     *规则“The element referenced by the Secure Com Props For Tcps attribute of the %s conflicts with the element referenced by the Service Instance attribute.”的中文
     */
    public final static String CONSTR_5261 = "The element referenced by the Secure Com Props For Tcps attribute of the %s conflicts with the element referenced by the Service Instance attribute.";

    /**
     *规则“The value of Category for %s is not TLS_SERVER or TLS_CLIENT.”的中文
     */
    public final static String CONSTR_5047 = "The value of Category for %s is not TLS_SERVER or TLS_CLIENT.";

    /**
     *规则“The value of Category in the %s attribute is TLS_SERVER, and the value of Certificate in the Tls Cipher Suite attribute is not Crypto Service Certificate, or the Pre Shared Key of the Tls Psk Identity attribute referenced by the Psk Identity attribute does not reference the Crypto Service Key.”的中文
     */
    public final static String CONSTR_5048 = "The value of Category in the %s attribute is TLS_SERVER, and the value of Certificate in the Tls Cipher Suite attribute "
            + "is not Crypto Service Certificate, or the Pre Shared Key of the Tls Psk Identity attribute referenced by the Psk Identity attribute does not reference the Crypto Service Key.";

    /**
     *规则“The value of Auth Algorithm in Sec Oc Secure Com Props is not CMAC-AES-128 or SIP-HASH-2-4.”的中文
     */
    public final static String RTF_CONSTR_2500 = "The value of Auth Algorithm in Sec Oc Secure Com Props is not CMAC-AES-128 or SIP-HASH-2-4.";

    /**
     *规则“The value of Auth Info Tx Length in Sec Oc Secure Com Props is not in the range [1, {0}].”的中文
     */
    public final static String RTF_CONSTR_2501 = "The value of Auth Info Tx Length in Sec Oc Secure Com Props is not in the range [1, {0}].";

    /**
     *规则“The value of Freshness Value Length in Sec Oc Secure Com Props is not in the range [0, 64].”的中文
     */
    public final static String RTF_CONSTR_2502 = "The value of Freshness Value Length in Sec Oc Secure Com Props is not in the range [0, 64].";

    /**
     *规则“The value of Freshness Value Tx Length in Sec Oc Secure Com Props is not in the range [0, {0}].”的中文
     */
    public final static String RTF_CONSTR_2503 = "The value of Freshness Value Tx Length in Sec Oc Secure Com Props is not in the range [0, {0}].";

    /**
     *规则“A Grant references a Grant Design, but the Operation value in the Grant is not the same as that in the referenced Grant Design.”的中文
     */
    public final static String RTF_CONSTR_5000 = "A Grant references a Grant Design, but the Operation value in the Grant is not the same as that in the referenced Grant Design.";

    /**
     *规则“A Com Field Grant references a Com Field Grant Design, but the Role value in the Com Field Grant is not the same as that in the referenced Com Field Grant Design.”的中文
     */
    public final static String RTF_CONSTR_5001 = "A Com Field Grant references a Com Field Grant Design, but the Role value in the Com Field Grant is not the same as that in the referenced Com Field Grant Design.";

    /**
     *规则“A Grant references a Service Instance and a Service Deployment, but the value of the referenced Service Deployment is not included in the Service Interface Deployment configured under the referenced Service Instance.”的中文
     */
    public final static String RTF_CONSTR_5002 = "A Grant references a Service Instance and a Service Deployment, but the value of the referenced Service Deployment is not included in the Service Interface Deployment configured under the referenced Service Instance.";

    /**
     *规则“The MachineDesign of the CommunicationConnector referenced by EthernetNerworkConfiguration must be the same as that of the Machine to which EthernetNerworkConfiguration belongs.”的中文
     */
    public final static String RTF_CONSTR_3048 = "The MachineDesign of the CommunicationConnector referenced by "
            + "EthernetNerworkConfiguration must be the same as that of the Machine to which EthernetNerworkConfiguration belongs.";

    /**
     *规则“The Gid Invalidity Pattern attribute of DoIpInstantiation can only be set to 0 or 255.”的中文
     */
    public final static String RTF_CONSTR_3050 = "The Gid Invalidity Pattern attribute of DoIpInstantiation can only be set to 0 or 255.";

    /**
     *规则“The Vin Invalidity Pattern attribute of DoIpInstantiation can only be set to 0 or 255.”的中文
     */
    public final static String RTF_CONSTR_3051 = "The Vin Invalidity Pattern attribute of DoIpInstantiation can only be set to 0 or 255.";

    /**
     *规则“The value of sourceId must be globally unique in the same communication network.”的中文
     */
    public final static String RTF_CONSTR_2030 = "The value of sourceId must be globally unique in the same communication network.";

    /**
     *规则“One Event, Method, or Filed cannot be referenced by multiple TransformationPropsToServiceInterfaceElementMappings.”的中文
     */
    public final static String RTF_CONSTR_0080 = "One Event, Method, or Filed cannot be referenced by multiple TransformationPropsToServiceInterfaceElementMappings.";

    /**
     *规则“RootDataPrototype under PortInterfaceElementInImplementationDatatypeRef under DataPrototypeInServiceInterfaceRef of SomeipDataPrototypeTransformationProps should be a member of PortInterface.”的中文
     */
    public final static String RTF_CONSTR_0082 = "RootDataPrototype under PortInterfaceElementInImplementationDatatypeRef under DataPrototypeInServiceInterfaceRef"
            + " of SomeipDataPrototypeTransformationProps should be a member of PortInterface.";

    /**
     *规则“In SomeipDataPrototypeTransformationProps.DataPrototypeInServiceInterfaceRef.PortInterfaceElementInImplementationDatatypeRef, ContextDataPrototypes and TargetDataPrototypes are arranged in sequence to construct a complete data type reference path.”的中文
     */
    public final static String RTF_CONSTR_0083 = "In SomeipDataPrototypeTransformationProps.DataPrototypeInServiceInterfaceRef"
            + ".PortInterfaceElementInImplementationDatatypeRef, ContextDataPrototypes and TargetDataPrototypes are arranged in sequence "
            + "to construct a complete data type reference path.";

    /**
     *规则“If Category of StdCppImplementationDataType is VARIANT, one or more CppTemplateArgument parameters must be configured. That is, empty Variants are not supported.”的中文
     */
    public final static String RTF_CONSTR_0084 = "If Category of StdCppImplementationDataType is VARIANT, one or more CppTemplateArgument parameters must be configured. "
            + "That is, empty Variants are not supported.";

    /**
     *规则“For the Diagnostic Service Sw Mapping element, the number of Arguments configured in the Start or Stop or RequestResult attribute of the Diagnostic Routine Interface element associated with the Swc Service Dependency In Executable aggregation attribute is the same as the number of Data Element sub-elements configured in the element referenced by the DiagnosticRoutine attribute. Different, or the Type attribute of the Argument in the corresponding sequence does not meet the mapping relationship with the Data Element attribute.”的中文
     */
    public final static String RTF_CONSTR_3053 = "For the Diagnostic Service Sw Mapping element, the number of Arguments configured in the"
            + " Start or Stop or RequestResult attribute of the Diagnostic Routine Interface element associated with the Swc Service Dependency In Executable aggregation attribute is the same "
            + "as the number of Data Element sub-elements configured in the element referenced by the DiagnosticRoutine attribute. Different, or the Type attribute of the Argument in the corresponding "
            + "sequence does not meet the mapping relationship with the Data Element attribute.";

    /**
     *规则“The value of Healing Cycle Counter Threshold is 0, and the value of Healing Cycle is configured.”的中文
     */
    public final static String CONSTR_1761 = "The value of Healing Cycle Counter Threshold is 0, and the value of Healing Cycle is configured.";

    /**
     *规则“The indicator attribute is not configured.”的中文
     */
    public final static String CONSTR_1829 = "The indicator attribute is not configured.";

    /**
     *规则“The element configured for the Target Swc Service Dependency sub-attribute is not configured in the AdaptiveSwcInternalBehavior element, or not configured with the DiagnosticIndicatorNeeds element.”的中文
     */
    public final static String CONSTR_1699 = "The element configured for the Target Swc Service Dependency sub-attribute is not configured in the AdaptiveSwcInternalBehavior element, or not configured with the DiagnosticIndicatorNeeds element.";

    /**
     *规则“A process can belong to only one softwarecluster.”的中文
     */
    public final static String RTF_CONSTR_5500 = "A process can belong to only one softwarecluster.";

    /**
     *规则“The input content must comply with the regular expression [0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+.”的中文
     */
    public final static String RTF_CONSTR_5501 = "The input content must comply with the regular expression [0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+.";

    /**
     *规则“Within a SoftwareCluster scope, each Process referenced by the containedProcess attribute should be mapped to the same Mahcine.”的中文
     */
    public final static String CONSTR_1536 = "Within a SoftwareCluster scope, each Process referenced by the containedProcess attribute should be mapped to the same Mahcine.";

    /**
     *规则“When Logical Operator of Logical Expression is set to {0}, the sum of Health Channel Argument and Logical Expression Argument must be {1}.”的中文
     */
    public final static String RTF_CONSTR_1104 = "When Logical Operator of Logical Expression is set to {0}, the sum of Health Channel Argument and Logical Expression Argument must be {1}.";

    /**
     *规则“Crypto Key Slot To Port Proto type Mapping references the same Executable, but the Key Slots referenced by the same Crypto Provider are different.”的中文
     */
    public final static String MDC_CONSTR_2301 = "Crypto Key Slot To Port Proto type Mapping references the same Executable, but the Key Slots referenced by the same Crypto Provider are different.";

    /**
     *规则“In Crypto Key Slot To Port Prototype Mapping, An RPort Prototype is associated with multiple Crypto Key Slots.”的中文
     */
    public final static String MDC_CONSTR_2304 = "In Crypto Key Slot To Port Prototype Mapping, An RPort Prototype is associated with multiple Crypto Key Slots.";

    /**
     *规则“Set the Uuid in the correct format.”的中文
     */
    public final static String MDC_CONSTR_2310 = "Set the Uuid in the correct format.";

    /**
     *规则“Set the Uuid to be globally unique.”的中文
     */
    public final static String MDC_CONSTR_2311 = "Set the Uuid to be globally unique.";

    /**
     *规则“The RPort Prototype associated with the Crypto Key Slot Interface cannot be referenced by mappings other than Crypto Key Slot To Port Prototype Mapping.”的中文
     */
    public final static String MDC_CONSTR_2312 = "The RPort Prototype associated with the Crypto Key Slot Interface cannot be referenced by mappings other than Crypto Key Slot To Port Prototype Mapping.";

    /**
     *规则“The Dependency Type and Crypto Object Type of Short Name are different.”的中文
     */
    public final static String MDC_CONSTR_2303 = "The Dependency Type and Crypto Object Type of Short Name are different.";

    /**
     *规则“The Crypto Key Slot Interface attribute item Crypto Object Type and Crypto Alg Type do not match.”的中文
     */
    public final static String MDC_CONSTR_2305 = "The Crypto Key Slot Interface attribute item Crypto Object Type and Crypto Alg Type do not match.";

    /**
     *规则“If a PduTriggering references a secOcCryptoMapping, the PduTriggering shall also reference a SecuredIPdu.”的中文
     */
    public final static String CONSTR_1669 = "If a PduTriggering references a secOcCryptoMapping, the PduTriggering shall also reference a SecuredIPdu.";

    /**
     *规则“The value of Crypto Alg Type must be the same as the value of Slot Capacity.”的中文
     */
    public final static String MDC_CONSTR_2306 = "The value of Crypto Alg Type must be the same as the value of Slot Capacity.";

    /**
     *规则“The key slot is not associated with the Crypto Key Slot To Port Prototype Mapping or is associated with the Crypto Key Slot To Port Prototype Mapping multiple times.”的中文
     */
    public final static String MDC_CONSTR_2302 = "The key slot is not associated with the Crypto Key Slot To Port Prototype Mapping or is associated with the Crypto Key Slot To Port Prototype Mapping multiple times.";

    /**
     *规则“Target Port Prototyped in the Port Prototype attribute of Crypto Key Slot To Port Prototype Mapping does not reference RPort Prototype.”的中文
     */
    public final static String MDC_CONSTR_2307 = "Target Port Prototyped in the Port Prototype attribute of Crypto Key Slot To Port Prototype Mapping does not reference RPort Prototype.";

    /**
     *规则“The required Interface of the RPort Prototype attribute associated with Crypto Key Slot To Port Prototype Mapping is not Crypto Key Slot Interface.”的中文
     */
    public final static String MDC_CONSTR_2308 = "The required Interface of the RPort Prototype attribute associated with Crypto Key Slot To Port Prototype Mapping is not Crypto Key Slot Interface.";

    /**
     *规则“The value of the Pnc Filter Data Mask attribute of the %s does not consist of 0 or 1, or does not meet the condition that the value of the Pnc Vector Length attribute is greater than or equal to the value calculated by dividing the length of the Pnc Filter Data Mask attribute by 8.”的中文
     */
    public final static String MDC_CONSTR_7511 = "The value of the Pnc Filter Data Mask attribute of the %s does not consist of 0 or 1, "
            + "or does not meet the condition that the value of the Pnc Vector Length attribute is greater than or equal to the value calculated by dividing the length of the Pnc Filter Data Mask attribute by 8.";

    /**
     *规则“The value of the Nm User Data Length or Nm User Data Offset attribute of the %s or the value of the Pnc Vector Length or Pnc Vector Offset attribute of the %s does not meet the following condition: Nm User Data Length + Nm User Data Offset <= Pnc Vector Offset or Pnc Vector Length + Pnc Vector Offset <= Nm User Data Offset.”的中文
     */
    public final static String MDC_CONSTR_7513_1 = "The value of the Nm User Data Length or Nm User Data Offset attribute of the %s or the value of the Pnc Vector Length or Pnc Vector Offset attribute of the %s "
            + "does not meet the following condition: Nm User Data Length + Nm User Data Offset <= Pnc Vector Offset or Pnc Vector Length + Pnc Vector Offset <= Nm User Data Offset.";

    /**
     *规则“The value of the Nm User Data Offset attribute of the %s is the same as the value of an Nm Cbv Position.”的中文
     */
    public final static String MDC_CONSTR_7513_2_CBV = "The value of the Nm User Data Offset attribute of the %s is the same as the value of an Nm Cbv Position.";

    /**
     *规则“The value of the Nm User Data Offset attribute of the %s is the same as the value of an Nm Nid Position.”的中文
     */
    public final static String MDC_CONSTR_7513_2_NID = "The value of the Nm User Data Offset attribute of the %s is the same as the value of an Nm Nid Position.";

    /**
     *规则“The value of the Pnc Vector Offset attribute of the %s is the same as the value of an Nm Cbv Position.”的中文
     */
    public final static String MDC_CONSTR_7513_3_CBV = "The value of the Pnc Vector Offset attribute of the %s is the same as the value of an Nm Cbv Position.";

    /**
     *规则“The value of the Pnc Vector Offset attribute of the %s is the same as the value of an or Nm Nid Position.”的中文
     */
    public final static String MDC_CONSTR_7513_3_NID = "The value of the Pnc Vector Offset attribute of the %s is the same as the value of an or Nm Nid Position.";

    /**
     *规则“The Service Instance attribute of ServiceInstanceToSignalMapping can only reference ProvidedSomeipServiceInstance or RequiredSomeipServiceInstance.”的中文
     */
    public final static String RTF_CONSTR_0079 = "The Service Instance attribute of ServiceInstanceToSignalMapping can only reference ProvidedSomeipServiceInstance or RequiredSomeipServiceInstance.";

    /**
     *规则“The Service Interface element can only be used to configure the Adaptive Application SwComponentType or Composition SwComponentType element.”的中文
     */
    public final static String CONSTR_1483 = "The Service Interface element can only be used to configure the Adaptive Application SwComponentType or Composition SwComponentType element.";

    /**
     *规则“The initValue attribute of the Event aggregation attribute under the Service Interface element cannot be defined.”的中文
     */
    public final static String CONSTR_1494 = "The initValue attribute of the Event aggregation attribute under the Service Interface element cannot be defined.";

    /**
     *规则“At least one of the Has Getter, Has Setter, and Has Notifier attributes of the Field aggregation attribute under the Service Interface element shall be configured.”的中文
     */
    public final static String CONSTR_1673 = "At least one of the Has Getter, Has Setter, and Has Notifier attributes of the Field aggregation attribute under the Service Interface element shall be configured.";

    /**
     *规则“When the Fire and Forget attribute in the Method aggregation attribute under the Service Interface element is set to True, the Direction attribute in the Argument aggregation attribute shall not be set to INOUT or OUT.”的中文
     */
    public final static String CONSTR_3374 = "When the Fire and Forget attribute in the Method aggregation attribute under the Service Interface element is set to True, the Direction attribute in the Argument aggregation attribute shall not be set to INOUT or OUT.";

    /**
     *规则“When the Fire and Forget attribute in the Method aggregation attribute under the Service Interface element is set to True, the Possible Ap Error and PossibleApErrorSet attributes shall not be configured.”的中文
     */
    public final static String CONSTR_3375 = "When the Fire and Forget attribute in the Method aggregation attribute under the Service Interface element is set to True, the Possible Ap Error and PossibleApErrorSet attributes shall not be configured.";

    /**
     *规则“The Service Interface element cannot be referenced by the PRPortPrototype.providedRequiredInterface attribute.”的中文
     */
    public final static String CONSTR_1473 = "The Service Interface element cannot be referenced by the PRPortPrototype.providedRequiredInterface attribute.";

    /**
     *规则“The Application Type attribute of the Root SwComponentType Prototype aggregation attribute and the Type attribute of the Component aggregation attribute shall be configured only with the reference of the Adaptive Application SwComponentType and Composition SwComponentType elements.”的中文
     */
    public final static String CONSTR_1492 = "The Application Type attribute of the Root SwComponentType Prototype aggregation attribute and the Type attribute of the Component aggregation attribute "
            + "shall be configured only with the reference of the Adaptive Application SwComponentType and Composition SwComponentType elements.";

    /**
     *规则“The Event attribute cannot be set according to the Notifier attribute of the Field Deployment aggregation attribute in the Someip Service Interface Deployment element.”的中文
     */
    public final static String CONSTR_3362 = "The Event attribute cannot be set according to the Notifier attribute of the Field Deployment aggregation attribute in the Someip Service Interface Deployment element.";

    /**
     *规则“The Method attribute cannot be set according to the Get and Set sub-attributes of the Field Deployment aggregation attribute under the Someip Service Interface Deployment element.”的中文
     */
    public final static String CONSTR_3363 = "The Method attribute cannot be set according to the Get and Set sub-attributes of the Field Deployment aggregation attribute under the Someip Service Interface Deployment element.";

    /**
     *规则“The Service Instance Id attribute of the Dds Provided Service Instance is duplicate under the same instantiated Service Interface Id.”的中文
     */
    public final static String RTF_CONSTR_0009 = "The Service Instance Id attribute of the Dds Provided Service Instance is duplicate under the same instantiated Service Interface Id.";

    /**
     *规则“When the Category field of the Std Cpp Impl Data Type element is set to VALUE, the Short Name attribute shall be set to bool, double, float, int16_t, int32_t, int64_t, int8_t, uint16_t, uint32_t, uint64_t, uint8_t, or RawMemory.”的中文
     */
    public final static String RTF_CONSTR_0023 = "When the Category field of the Std Cpp Impl Data Type element is set to VALUE, the Short Name attribute shall be set to bool, double, float, "
            + "int16_t, int32_t, int64_t, int8_t, uint16_t, uint32_t, uint64_t, uint8_t, or RawMemory.";

    /**
     *规则“The Array Size attribute shall be set in the Std Cpp Impl Data Type element whose Category attribute value is ARRAY.”的中文
     */
    public final static String RTF_CONSTR_0024 = "The Array Size attribute shall be set in the Std Cpp Impl Data Type element whose Category attribute value is ARRAY.";

    /**
     *规则“The Type Reference attribute shall be set in the Std Cpp Impl Data Type element whose Category attribute value is TYPE_REFERENCE.”的中文
     */
    public final static String RTF_CONSTR_0025 = "The Type Reference attribute shall be set in the Std Cpp Impl Data Type element whose Category attribute value is TYPE_REFERENCE.";

    /**
     *规则“For the Std Cpp Impl Data Type element whose Category attribute is TYPE_REFERENCE, the Category attribute of the Compu Method element referenced by the Compu Method attribute shall be set to TEXTTABLE.”的中文
     */
    public final static String RTF_CONSTR_0026 = "For the Std Cpp Impl Data Type element whose Category attribute is TYPE_REFERENCE, the Category attribute of the Compu Method element referenced by the Compu Method attribute shall be set to TEXTTABLE.";

    /**
     *规则“For the Compu Method element whose Category attribute value is TEXTTABLE, CompuScale.upperLimit and CompuScale.lowerLimit attributes of the Compu Method aggregation attribute shall be both configured or neither of them is configured. If they are both configured, their values shall be the same.”的中文
     */
    public final static String RTF_CONSTR_0027 = "For the Compu Method element whose Category attribute value is TEXTTABLE, CompuScale.upperLimit and CompuScale.lowerLimit attributes of the Compu Method aggregation attribute shall be both configured or neither of them is configured. If they are both configured, their values shall be the same.";

    /**
     *规则“Each Dds Provided Service Instance must be referenced by a Dds Service Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.”的中文
     */
    public final static String RTF_CONSTR_0043_FIRST = "Each Dds Provided Service Instance must be referenced by a Dds Service"
            + " Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.";

    /**
     *规则“Each Dds Required Service Instance must be referenced by a Dds Service Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.”的中文
     */
    public final static String RTF_CONSTR_0043_SECOND = "Each Dds Required Service Instance must be referenced by a Dds "
            + "Service Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.";

    /**
     *规则“Each Provided Someip Service Instance must be referenced by a Someip Service Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.”的中文
     */
    public final static String RTF_CONSTR_0043_THIRD = "Each Provided Someip Service Instance must be referenced by a "
            + "Someip Service Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.";

    /**
     *规则“Each Required Someip Service Instance must be referenced by a Someip Service Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.”的中文
     */
    public final static String RTF_CONSTR_0043_FOUR = "Each Required Someip Service Instance must be referenced by a "
            + "Someip Service Instance To Machine Mapping and a Service Instance To Port Prototype Mapping.";

    /**
     *规则“The Method attribute of the Method Deployment aggregation attribute under the Service Interface Deployment element shall be set to the value of the Method subelement defined in the Service Interface element referenced by the Service Interface Deployment element.”的中文
     */
    public final static String CONSTR_3300 = "The Method attribute of the Method Deployment aggregation attribute under "
            + "the Service Interface Deployment element shall be set to the value of the Method subelement defined in the "
            + "Service Interface element referenced by the Service Interface Deployment element.";

    /**
     *规则“The Event attribute of the Event Deployment aggregation attribute under the Service Interface Deployment element shall be set to the value of the Event subelement defined in the Service Interface element referenced by the Service Interface Deployment element.”的中文
     */
    public final static String CONSTR_3301 = "The Event attribute of the Event Deployment aggregation attribute under "
            + "the Service Interface Deployment element shall be set to the value of the Event subelement defined in the "
            + "Service Interface element referenced by the Service Interface Deployment element.";

    /**
     *规则“The Field attribute of the Field Deployment aggregation attribute under the Service Interface Deployment element shall be set to the value of the Field subelement defined in the Service Interface element referenced by the Service Interface Deployment element.”的中文
     */
    public final static String CONSTR_3302 = "The Field attribute of the Field Deployment aggregation attribute under "
            + "the Service Interface Deployment element shall be set to the value of the Field subelement defined in the "
            + "Service Interface element referenced by the Service Interface Deployment element.";

    /**
     *规则“For a Someip Service Interface Deployment element, the values of the Event Group Id attribute of the Event Group Deployment aggregation attribute shall be different.”的中文
     */
    public final static String CONSTR_3304 = "For a Someip Service Interface Deployment element, the values of the Event "
            + "Group Id attribute of the Event Group Deployment aggregation attribute shall be different.";

    /**
     *规则“For a Someip Service Interface Deployment element, the values of the Event Id attribute of the Event Deployment aggregation attribute shall be different from each other and the values of the Method Id attribute of the Method Deployment aggregation attribute.”的中文
     */
    public final static String CONSTR_3305 = "For a Someip Service Interface Deployment element, the values of the Event"
            + " Id attribute of the Event Deployment aggregation attribute shall be different from each other and the values of "
            + "the Method Id attribute of the Method Deployment aggregation attribute.";

    /**
     *规则“For a Someip Service Interface Deployment element, the values of the Method Id attribute of the Method Deployment aggregation attribute shall be different from each other and the values of the Event Id attribute under the Event Deployment aggregation attribute.”的中文
     */
    public final static String CONSTR_3306 = "For a Someip Service Interface Deployment element, the values of the"
            + " Method Id attribute of the Method Deployment aggregation attribute shall be different from each other "
            + "and the values of the Event Id attribute under the Event Deployment aggregation attribute.";

    /**
     *规则“The StdCppImplementationDataType element shall not form a loop during data type reference.”的中文
     */
    public final static String DATATYPE_405020 = "The StdCppImplementationDataType element shall not form a loop during data type reference.";

    /**
     *规则“The value of the Short Name attribute of the Std Cpp Implementation Data Type element shall be unique in the global namespace or the same namespace (case insensitive).”的中文
     */
    public final static String RTF_CONSTR_0004 = "The value of the Short Name attribute of the Std Cpp Implementation Data Type element shall be unique in the global namespace or the same namespace (case insensitive).";

    /**
     *规则“The value of the Short Name attribute of the Custom Cpp Implementation Data Type element shall be unique in the global namespace or the same namespace (case insensitive).”的中文
     */
    public final static String RTF_CONSTR_0005 = "The value of the Short Name attribute of the Custom Cpp Implementation Data Type element shall be unique in the global namespace or the same namespace (case insensitive).";

    /**
     *规则“The value of the Short Name attribute of the Service Interface element shall be unique in the global namespace or the same namespace (case insensitive).”的中文
     */
    public final static String RTF_CONSTR_0006 = "The value of the Short Name attribute of the Service Interface element shall be unique in the global namespace or the same namespace (case insensitive).";

    /**
     *规则“The value of the Short Name attribute of the Ap Application Error Domain element shall be unique in the global namespace or the same namespace (case insensitive).”的中文
     */
    public final static String RTF_CONSTR_0008 = "The value of the Short Name attribute of the Ap Application Error Domain element shall be unique in the global namespace or the same namespace (case insensitive).";

    /**
     *规则“The value of the Service Interface Id attribute in the Dds Service Interface Deployment element shall be unique.”的中文
     */
    public final static String RTF_CONSTR_0011 = "The value of the Service Interface Id attribute in the Dds Service Interface Deployment element shall be unique.";

    /**
     *规则“If the Transport Protocol is set to UDP for an Event Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service Instance associated with a SOME/IP Instance To Machine Mapping, a UDP Port must be configured for the SOME/IP Instance To Machine Mapping.”
     */
    public final static String CONSTR_3307_1 = "If the Transport Protocol is set to UDP for an Event Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service Instance"
            + " associated with a SOME/IP Instance To Machine Mapping, a UDP Port must be configured for the SOME/IP Instance To Machine Mapping.";

    /**
     *规则“If the Transport Protocol is set to TCP for an Event Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service Instance associated with a SOME/IP Instance To Machine Mapping, a TCP Port must be configured for the SOME/IP Instance To Machine Mapping.”
     */
    public final static String CONSTR_3308_1 = "If the Transport Protocol is set to TCP for an Event Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service Instance"
            + " associated with a SOME/IP Instance To Machine Mapping, a TCP Port must be configured for the SOME/IP Instance To Machine Mapping.";

    /**
     *规则“If the Transport Protocol is set to UDP for a Method Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service Instance associated with a SOME/IP Instance To Machine Mapping, a UDP Port must be configured for the SOME/IP Instance To Machine Mapping.”
     */
    public final static String CONSTR_3309_1 = "If the Transport Protocol is set to UDP for a Method Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service Instance"
            + " associated with a SOME/IP Instance To Machine Mapping, a UDP Port must be configured for the SOME/IP Instance To Machine Mapping.";

    /**
     *规则“If the Transport Protocol is set to TCP for a Method Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service Instance associated with a SOME/IP Instance To Machine Mapping, a TCP Port must be configured for the SOME/IP Instance To Machine Mapping”的中文
     */
    public final static String CONSTR_3310_1 = "If the Transport Protocol is set to TCP for a Method Deployment in the Service Interface Deployment referenced by the SOME/IP Provided Service"
            + " Instance associated with a SOME/IP Instance To Machine Mapping, a TCP Port must be configured for the SOME/IP Instance To Machine Mapping";

    /**
     *规则“For the Reply Topic Name and Request Topic Name attributes of the RPC Service Deployment aggregation attribute, the Topic Name attribute of the Event Deployment aggregation attribute, and the Topic Name attribute of the Notifier sub-attribute of the Field Deployment aggregation attribute under the Dds Service Interface Deployment element, the values shall be different.”的中文
     */
    public final static String RTF_CONSTR_0012 = "For the Reply Topic Name and Request Topic Name attributes of the "
            + "RPC Service Deployment aggregation attribute, the Topic Name attribute of the Event Deployment aggregation attribute, "
            + "and the Topic Name attribute of the Notifier sub-attribute of the Field Deployment aggregation attribute under the Dds Service Interface "
            + "Deployment element, the values shall be different.";

    /**
     *规则“For a Service Interface Deployment element, the values of the Short Name attribute of the Get and Set attributes in the Field Deployment aggregation attribute shall be different.”的中文
     */
    public final static String SERVICE_405049 = "For a Service Interface Deployment element, the values of the Short Name "
            + "attribute of the Get and Set attributes in the Field Deployment aggregation attribute shall be different.";

    /**
     *规则“The Std Cpp Impl Data Type element can be applied only to the Adaptive Application SwComponentType and Composition SwComponentType elements.”的中文
     */
    public final static String CONSTR_1571 = "The Std Cpp Impl Data Type element can be applied only to the Adaptive "
            + "Application SwComponentType and Composition SwComponentType elements.";

    /**
     *规则“The Template Argument attribute or its sub-attribute Template Type shall be set in the Std Cpp Impl Data Type element whose Category attribute value is ARRAY.”的中文
     */
    public final static String CONSTR_3433 = "The Template Argument attribute or its sub-attribute Template Type shall be set in the Std Cpp Impl Data Type element whose Category attribute value is ARRAY.";

    /**
     *规则“The Template Argument attribute or its sub-attribute Template Type shall be set in the Std Cpp Impl Data Type element whose Category attribute value is VECTOR.”的中文
     */
    public final static String CONSTR_3434 = "The Template Argument attribute or its sub-attribute Template Type shall be set in the Std Cpp Impl Data Type element whose Category attribute value is VECTOR.";

    /**
     *规则“The namespace attribute cannot exist for the Std Cpp Impl Data Type whose Category attribute is VALUE.”的中文
     */
    public final static String CONSTR_3443 = "The namespace attribute cannot exist for the Std Cpp Impl Data Type whose Category attribute is VALUE.";

    /**
     *规则“At most one of the CppTemplateArgument.templateType and CppTemplateArgument.allocator attributes shall exist under a CppTemplateArgument.”的中文
     */
    public final static String CONSTR_1576 = "At most one of the CppTemplateArgument.templateType and CppTemplateArgument.allocator attributes shall exist under a CppTemplateArgument.";

    /**
     *规则“The implementationDataType attribute shall not exist in the CppImplementationDataType element.”的中文
     */
    public final static String CONSTR_1572 = "The implementationDataType attribute shall not exist in the CppImplementationDataType element.";

    /**
     *规则“For the Ap Application Error elements referencing the same Ap Application Error Domain, the corresponding value of the Short Name attribute shall be unique.”的中文
     */
    public final static String CONSTR_1664 = "For the Ap Application Error elements referencing the same Ap Application Error Domain, the corresponding value of the Short Name attribute shall be unique.";

    /**
     *规则“For the Ap Application Error elements referencing the same Ap Application Error Domain, the corresponding value of the Error Code attribute shall be unique.”的中文
     */
    public final static String CONSTR_1665 = "For the Ap Application Error elements referencing the same Ap Application Error Domain, the corresponding value of the Error Code attribute shall be unique.";

    /**
     *规则“Under an ISignal, when the value of an ISignal Type attribute is not ARRAY, the value of the Dynamic Length attribute of the System Signal referenced by the System Signal attribute shall be False.”的中文
     */
    public final static String RTF_CONSTR_0059 = "Under an ISignal, when the value of an ISignal Type attribute is not ARRAY, the value of the Dynamic Length attribute of the System Signal referenced by the System Signal attribute shall be False.";

    /**
     *规则“An ISignal IPDU can reference at most one dynamic ISignal, and the Start Position attribute of the Signal Mapping that references this ISignal in the ISignal IPDU is set to the largest value.”的中文
     */
    public final static String RTF_CONSTR_0058 = "An ISignal IPDU can reference at most one dynamic ISignal, and the Start Position attribute of the Signal Mapping that references this ISignal in the ISignal IPDU is set to the largest value.";

    /**
     *规则“If the Notifier attribute of a Field Deployment under a SOME/IP Service is configured with an Event Deployment whose Serializer attribute is set to SIGNAL-BASED and the mapping Field attribute is set to a Field, then the Notifier Signal Triggering attribute of a Field Mapping under the associated Service InstanceTo Signal Mapping shall be set to ISignalTriggering.”的中文
     */
    public static String CONSTR_3553 = "If the Notifier attribute of a Field Deployment under a SOME/IP Service is configured with an Event Deployment whose Serializer attribute is set to SIGNAL-BASED and the mapping Field attribute is set to a Field, then the Notifier Signal Triggering attribute of a Field Mapping under the associated Service InstanceTo Signal Mapping shall be set to ISignalTriggering.";

    /**
     *规则“If the DdsProvidedServiceInstance.transportPlugin configuration set contains DSHM or NDSHM, the DdsServiceInterfaceDeployment associated with DdsProvidedServiceInstance can contain only DdsEventDeployment.”的中文
     */
    public static String RTF_CONSTR_0088 = "If the DdsProvidedServiceInstance.transportPlugin configuration set contains DSHM or NDSHM, "
            + "the DdsServiceInterfaceDeployment associated with DdsProvidedServiceInstance can contain only DdsEventDeployment.";

    /**
     *规则“If the DdsRequiredServiceInstance.transportPlugin configuration set contains DSHM, NDSHM or ICC2DSHM, the DdsServiceInterfaceDeployment associated with DdsProvidedServiceInstance can contain only DdsEventDeployment.”的中文
     */
    public static String RTF_CONSTR_0089 = "If the DdsRequiredServiceInstance.transportPlugin configuration set contains DSHM, NDSHM or ICC2DSHM, "
            + "the DdsServiceInterfaceDeployment associated with DdsProvidedServiceInstance can contain only DdsEventDeployment.";

    /**
     *规则“There is an attribute that has the same Short Name as the %s but references a different data type.”的中文
     */
    public static String RTF_CONSTR_0090_1 = "There is an attribute that has the same Short Name as the %s but references a different data type.";

    /**
     *规则“The Short Name of the %s is not unique.”的中文
     */
    public static String RTF_CONSTR_0090_2 = "The Short Name of the %s is not unique.";

    /**
     *规则  “The Notifier of each Someip Event Deployment or Someip Filed Deployment shall be associated with at least one Someip Event Group.”
     */
    public static String RTF_CONSTR_0091 = "The Notifier of each Someip Event Deployment or Someip Filed Deployment shall be associated with at least one Someip Event Group.";

    /**
     *规则  “When the Std Cpp Implementation Data Type configuration references a Compu Method, the element referenced by its Type Reference attribute shall only be bool, uint8_t, uint16_t, uint32_t, uint64_t, int8_t, int16_t, int32_t, and int64_t.”
     */
    public static String RTF_CONSTR_0093 = "When the Std Cpp Implementation Data Type configuration references a Compu Method, the element"
            + " referenced by its Type Reference attribute shall only be bool, uint8_t, uint16_t, "
            + "uint32_t, uint64_t, int8_t, int16_t, int32_t, and int64_t.";

    /**
     *规则“The values of the Distributed attribute of the SomeipServiceInstances associated with the same Process and EthernetPhysicalChannel are different.”
     */
    public static String RTF_CONSTR_0099 = "The values of the Distributed attribute of the SomeipServiceInstances associated with the same "
            + "Process and EthernetPhysicalChannel are different.";

    /**
     *规则 “Under the same Machine, the "%s" and the distributed "%s" under the same EthernetPhysicalChannel are associated with the same tcp port or udp port through the SomeipServiceInstanceToMachineMapping, and they are not associate with the same Process.”
     */
    public static String RTF_CONSTR_0100 = "Under the same Machine, the \"%s\" and the distributed \"%s\" under the same EthernetPhysicalChannel are"
            + " associated with the same tcp port or udp port through the SomeipServiceInstanceToMachineMapping,"
            + " and they are not associate with the same Process.";

    /**
     * 规则“When the Nm Node Id Enabled attribute of the Udp Nm Cluster is set to True, the Nm Node Id attribute of the Udp Nm Node under the corresponding Udp Nm Cluster shall be mandatory.”的中文
     */
    public static String RTF_CONSTR_6015 = "When the Nm Node Id Enabled attribute of the Udp Nm Cluster is set to True, "
            + "the Nm Node Id attribute of the Udp Nm Node under the corresponding Udp Nm Cluster shall be mandatory.";

    /**
     * 规则“Under the same Nm Config, both the Ipv4 Multicast Ip Address and Udp Port elements of the Network Configuration attribute of the Udp Nm Cluster shall be unique.”的中文
     */
    public static String RTF_CONSTR_6016 = "Under the same Nm Config, both the Ipv4 Multicast Ip Address and Udp Port elements "
            + "of the Network Configuration attribute of the Udp Nm Cluster shall be unique.";

    /**
     * 规则“For the Namespace attribute of the Std Cpp Impl Data Type element, two colons (::) are used in the value to separate namespace names.
     * Each namespace name shall start with a letter or underscore, and contain only letters, digits and underscores, but not contain keywords.”的中文
     */
    public final static String DATATYPE405017 = "For the Namespace attribute of the Std Cpp Impl Data Type element, two colons (::) are used in the value to separate namespace names. "
            + "Each namespace name shall start with a letter or underscore, and contain only letters, digits and underscores, but not contain keywords.";

    /**
     * 规则“For the Namespace attribute of the Service Interface element, two colons (::) are used in the value to separate namespace names.
     * Each namespace name shall start with a letter or underscore, and contain only letters, digits and underscores, but not contain keywords.”的中文
     */
    public final static String SERVICE405044 = "For the Namespace attribute of the Service Interface element, two colons (::) are used in the value to separate namespace names. "
            + "Each namespace name shall start with a letter or underscore, and contain only letters, digits and underscores, but not contain keywords.";

    /**
     * 规则“The value of the Service Interface Id attribute in the Someip Service Interface Deployment element shall be unique.”的中文
     */
    public final static String RTF_CONSTR_0010 = "The value of the Service Interface Id attribute in the Someip Service Interface Deployment element shall be unique.";

    /**
     * 规则“The Event attribute cannot be set according to the Notifier attribute of the Field Deployment aggregation attribute under the Someip Service Interface Deployment element.”的中文
     */
    public final static String RTF_CONSTR_0014 = "The Event attribute cannot be set according to the Notifier attribute of the Field Deployment aggregation attribute under the Someip Service Interface Deployment element.";

    /**
     * 规则“The Method attribute cannot be set according to the Get and Set sub-attributes of the Field Deployment aggregation attribute under the Dds Service Interface Deployment element.”的中文
     */
    public final static String RTF_CONSTR_0015 = "The Method attribute cannot be set according to the Get and Set sub-attributes of the Field Deployment aggregation attribute under the Dds Service Interface Deployment element.";

    /**
     * 规则“SomeipServiceInterfaceDeployment must deploy all Events, Methods and Fields which are configured in ServiceInterface.”的中文
     */
    public final static String RTF_CONSTR_0016 = "SomeipServiceInterfaceDeployment must deploy all Events, Methods and Fields which are configured in ServiceInterface.";

    /**
     * 规则“The Event, Method, and Field subelements defined in the referenced Service Interface element shall be completely configured in the Dds Service Interface Deployment element.”的中文
     */
    public final static String RTF_CONSTR_0017 = "The Event, Method, and Field subelements defined in the referenced Service Interface "
            + "element shall be completely configured in the Dds Service Interface Deployment element.";

    /**
     * 规则“For the Dds Service Interface Deployment and the Someip Service Interface Deployment elements, when the same Service Interface attribute value is input, their Service Interface Id attribute values shall be the same. For the Dds Service Interface Deployment and the Someip Service Interface Deployment elements, when different Service Interface attribute values are input, the Service Interface Id attribute values shall be different.”的中文
     */
    public final static String RTF_CONSTR_0056 = "For the Dds Service Interface Deployment and the Someip Service Interface Deployment elements, when the same Service Interface attribute value is input, their Service Interface Id attribute values shall be the same. For the Dds Service Interface Deployment and the Someip Service Interface Deployment elements, when different Service Interface attribute values are input, the Service Interface Id attribute values shall be different.";

    /**
     * 规则“For the Namespace attribute of the Ap Application Error Domain element, two colons (::) are used in the value to separate namespace names.
     * Each namespace name shall start with a letter or underscore, and contain only letters, digits and underscores, but not contain keywords.”的中文
     */
    public final static String SERVICE405045 = "For the Namespace attribute of the Ap Application Error Domain element, two colons (::) are used in the value to separate namespace names. "
            + "Each namespace name shall start with a letter or underscore, and contain only letters, digits and underscores, but not contain keywords.";

    /**
     * 规则“For the Std Cpp Impl Data Type element whose Category attribute value is ASSOCIATIVE_MAP, the Key attribute shall be set.”的中文
     */
    public final static String DATATYPE405015 = "For the Std Cpp Impl Data Type element whose Category attribute value is ASSOCIATIVE_MAP, the Key attribute shall be set.";

    /**
     * 规则“For the Std Cpp Impl Data Type element whose Category attribute value is ASSOCIATIVE_MAP, the Value attribute shall be set.”的中文
     */
    public final static String DATATYPE405016 = "For the Std Cpp Impl Data Type element whose Category attribute value is ASSOCIATIVE_MAP, the Value attribute shall be set.";

    /**
     * 规则“The Transport Plugins attribute of the {0} referenced by a Service Instance To Machine Mapping whose Secure Com Props For Udps attribute is set to TlsSecureComProps can only be UDP.”的中文
     */
    public final static String RTF_CONSTR_0085 = "The Transport Plugins attribute of the {0} referenced by a Service Instance "
            + "To Machine Mapping whose Secure Com Props For Udps attribute is set to TlsSecureComProps can only be UDP.";

    /**
     * 规则“If the same attribute is configured for CyptoKeySlotInterface and its referenced CryptoKeySlot, the values of the same attributes must be the same. The involved attributes include cryptoAlgType, cryptoObjectType, slotCapacity, exportability, and dependencyType.”的中文
     */
    public final static String RTF_CONSTR_2521 = "If the same attribute is configured for CyptoKeySlotInterface and its referenced"
            + " CryptoKeySlot, the values of the same attributes must be the same."
            + " The involved attributes include cryptoAlgType, cryptoObjectType, slotCapacity, exportability, and dependencyType.";

    /**
     * 规则“The value of CyptoKeySlot.cryptoAlgType in ComSecOcToCryptoKeySlotMapping must be the same as the value of SecOcSecureComProps.authAlgorithm referenced by ServiceElementSecureComConfig. If CyptoKeySlot.cryptoAlgType is set to AES-128, SecOcSecureComProps.authAlgorithm should be configured as CMAC-AES-128.”的中文
     */
    public final static String RTF_CONSTR_2522 = "The value of CyptoKeySlot.cryptoAlgType in ComSecOcToCryptoKeySlotMapping must be the same as the value of SecOcSecureComProps.authAlgorithm referenced by ServiceElementSecureComConfig. "
            + "If CyptoKeySlot.cryptoAlgType is set to AES-128, SecOcSecureComProps.authAlgorithm should be configured as CMAC-AES-128.";

    /**
     * 规则“The Crypto Alg Type attribute of the "%s" referenced by the ComSecOcToCryptoKeySlotMapping is not set to CMAC-AES-128.”的中文
     */
    public final static String RTF_CONSTR_2522_1 = "The Crypto Alg Type attribute of the "
            + "\"%s\" referenced by the ComSecOcToCryptoKeySlotMapping is not set to CMAC-AES-128.";

    /**
     * 规则“The Auth Algorithm attribute of the SecOcSecureComProps referenced by the Sec Oc Com Props For Multicasts, Sec Oc Com Props For Tcps, and Sec Oc Com Props For Udps attributes in the SomeipServiceInstanceToMachineMapping and the Crypto Alg Type attribute of the Crypto Key Slot referenced by the ComSecOcToCryptoKeySlotMapping are set to different algorithms.”的中文
     */
    public final static String RTF_CONSTR_2522_2 = "The Auth Algorithm attribute of the SecOcSecureComProps referenced by the Sec Oc Com Props For Multicasts, Sec Oc Com Props For Tcps, "
            + "and Sec Oc Com Props For Udps attributes in the SomeipServiceInstanceToMachineMapping"
            + " and the Crypto Alg Type attribute of the Crypto Key Slot referenced by the ComSecOcToCryptoKeySlotMapping are set to different algorithms.";

    /**
     * 规则“The values of ComKeyToCryptoKeySlotMapping and SecOCCryptoServiceMapping associated with CryptoServiceKey are as follows: The cryptoAlgType attribute of the CyptoKeySlot referenced by the former and the authAlgorithm attribute of the AuthenticationProps referenced by the SecuredIPdu referenced by the PduTriggering referenced by the latter must be either set to AES-128 or not set to AES-128.”的中文
     */
    public final static String RTF_CONSTR_2523 = "The values of ComKeyToCryptoKeySlotMapping and SecOCCryptoServiceMapping associated with CryptoServiceKey are as follows: "
            + "The cryptoAlgType attribute of the CyptoKeySlot referenced by the former and the authAlgorithm attribute of the AuthenticationProps referenced by the SecuredIPdu referenced by the PduTriggering referenced by the latter"
            + " must be either set to AES-128 or not set to AES-128.";

    /**
     * 规则“The Crypto Alg Type attribute of the "%s" referenced by the ComKeyToCryptoKeySlotMapping is not set to CMAC-AES-128.”的中文
     */
    public final static String RTF_CONSTR_2523_1 = "The Crypto Alg Type attribute of the "
            + "\"%s\" referenced by the ComKeyToCryptoKeySlotMapping is not set to CMAC-AES-128.";

    /**
     * 规则“For the ComKeyToCryptoKeySlotMapping and SecOcCryptoServiceMapping associated through a CryptoServiceKey, the Crypto Alg Type attribute of the Crypto Key Slot referenced by the ComKeyToCryptoKeySlotMapping and the Auth Algorithm attribute of the Authentication Props referenced by the Secured IPdu referenced by the Pdu Triggering referenced by the SecOcCryptoServiceMapping are not set to CMAC-AES-128 at the same time, or these two attributes are not set to algorithms other than CMAC-AES-128 at the same time.”的中文
     */
    public final static String RTF_CONSTR_2523_2 = "For the ComKeyToCryptoKeySlotMapping and SecOcCryptoServiceMapping associated through a "
            + "CryptoServiceKey, the Crypto Alg Type attribute of the Crypto Key Slot referenced by the ComKeyToCryptoKeySlotMapping "
            + "and the Auth Algorithm attribute of the Authentication Props"
            + " referenced by the Secured IPdu referenced by the Pdu Triggering referenced by the SecOcCryptoServiceMapping "
            + "are not set to CMAC-AES-128 at the same time, or these two attributes are not set to algorithms other than CMAC-AES-128 at the same time.";

    /**
     * 规则“If CryptoKeySlot is referenced by ComSecOcToCryptoKeySlotMapping, the Slot Type attribute of CryptoKeySlot should be Machine.”的中文
     */
    public final static String RTF_CONSTR_2524 = "If CryptoKeySlot is referenced by ComSecOcToCryptoKeySlotMapping, "
            + "the Slot Type attribute of CryptoKeySlot should be Machine.";

    /**
     * 规则描述为空
     */
    public final static String RTF_CONSTR_3071 = "";

    /**
     * 规则描述为空
     */
    public final static String CONSTR_1512 = "";

    /**
     * 规则“The Identifier attribute of the Udp Nm Cluster Coupling is not set to the same value as the Service Instance Id attribute of any Provided Someip Service Instance or Dds Provided Service Instance.”的中文
     */
    public final static String RTF_CONSTR_6017 = "The Identifier attribute of the Udp Nm Cluster Coupling is not set to"
            + " the same value as the Service Instance Id attribute of any Provided Someip Service Instance or Dds Provided Service Instance.";

    /**
     * 规则“Under the same Nm Config, the Identifier attribute of different UdpNmClusterCouplings is duplicate.”的中文
     */
    public final static String RTF_CONSTR_6018 = "Under the same Nm Config, the Identifier attribute of different UdpNmClusterCouplings is duplicate.";

    /**
     * 规则“Under the same Nm Config, the Logical Network Name attribute of different Udp Nm Cluster Couplings is duplicate.”的中文
     */
    public final static String RTF_CONSTR_6019 = "Under the same Nm Config, the Logical Network Name attribute of different Udp Nm Cluster Couplings is duplicate.";

    /**
     * 规则“There are multiple multicast addresses in the EthernetPhysicalChannel where the multicastSdIpAddress referenced by the SomeipServiceDiscovery is located.”的中文
     */
    public final static String CONSTR_5045 = "There are multiple multicast addresses in the EthernetPhysicalChannel " +
            "where the multicastSdIpAddress referenced by the SomeipServiceDiscovery is located.";

    /**
     * 规则“The NetworkEndpoints referenced by multiple EthernetCommunicationConnectors under the same MachineDesign come from the same EthernetPhysicalChannel.”的中文
     */
    public final static String RTF_CONSTR_0092 = "The NetworkEndpoints referenced by multiple EthernetCommunicationConnectors under the same MachineDesign come from the same EthernetPhysicalChannel.";

    /**
     * 规则“IPv4 or IPv6 addresses are configured at the same time for the Unicast Network EndPoint in the NetworkEndpoint corresponding to the Communication Connector attribute of a SomeipServiceInstanceToMachineMapping.”的中文
     */
    public final static String RTF_CONSTR_0055 = "IPv4 or IPv6 addresses are configured at the same time for the Unicast Network EndPoint in the "
            + "NetworkEndpoint corresponding to the Communication Connector attribute of a SomeipServiceInstanceToMachineMapping.";

    /**
     * 规则“The Algorithm Family and Length of Persistency Redundancy CRC must match.”的中文
     */
    public final static String RTF_CONSTR_4409 = "The Algorithm Family and Length of Persistency Redundancy CRC must match.";

    /**
     * 规则“Only one Persistency Redundancy CRC and Persistency Redundancy M Out Of N can be configured for Persistency Key Value Database.”的中文
     */
    public final static String RTF_CONSTR_4410 = "Only one Persistency Redundancy CRC and Persistency Redundancy M Out Of N can be configured for Persistency Key Value Database.";

    /**
     * 规则“The referenced configuration item has been deleted.”
     */
    public static final String COMMON_400006 = "The referenced configuration item has been deleted.";

    /**
     * 规则“When the type associated with the ServiceInstanceToPortPrototypeMapping.PortPrototypeInExecutableInstanceRef.ContextRootSwComponentPrototypes.ApplicationType is CompositionSwComponentType, the ContextComponentPrototypes and TargetPortPrototype under ServiceInstanceToPortPrototypeMapping.PortPrototypeInExecutableInstanceRef are arranged in sequence to construct a complete PortPrototype reference path.”的中文
     */
    public final static String RTF_CONSTR_0101 = "When the type associated with the ServiceInstanceToPortPrototypeMapping.PortPrototypeInExecut"
            + "ableInstanceRef.ContextRootSwComponentPrototypes.ApplicationType is CompositionSwComponentType, "
            + "the ContextComponentPrototypes and TargetPortPrototype under ServiceInstanceToPortPrototypeMapping."
            + "PortPrototypeInExecutableInstanceRef are arranged in sequence to construct a complete PortPrototype reference path.";
    /**
     * 规则“The values of File Name of all files in the same Persistency File Array must be unique.”的中文
     */
    public final static String CONSTR_1589 = "The values of File Name of all files in the same Persistency File Array must be unique.";

    /**
     * 规则“The Uri attribute of the Persistency Key Value Database and the Uri attribute of the Persistency File Array are globally unique and must be unique.”的中文
     */
    public final static String RTF_CONSTR_6513 = "The Uri attribute of the Persistency Key Value Database and the Uri attribute of the Persistency File Array are globally unique and must be unique.";

    /**
     * 规则“The Business Id of the %s contains more than 28 characters.”的中文
     */
    public final static String RTF_CONSTR_0102 = "The Business Id of the %s contains more than 28 characters.";

    /**
     * 规则“If a someipServiceInstance is referenced by a SomeipServiceInstanceToMachineMapping and SomeipServiceInstanceToMachineMapping.TlsSecureComProps.TlsType is set to TRUST_RING, then SomeipServiceInstance.SomeipServiceInterfaceDeployment.BusinessId is must be configured.”的中文
     */
    public final static String RTF_CONSTR_0103 = "If a someipServiceInstance is referenced by a SomeipServiceInstanceToMachineMapping and "
            + "SomeipServiceInstanceToMachineMapping.TlsSecureComProps.TlsType is set to TRUST_RING,"
            + " then SomeipServiceInstance.SomeipServiceInterfaceDeployment.BusinessId is must be configured.";

    /**
     * 规则“The Distributed attribute of the SOME/IP Service Instance is True, but the Tls Type of the %s used by the SOME/IP Service Instance is not configured.”
     */
    public final static String RTF_CONSTR_0104 = "The Distributed attribute of the SOME/IP Service Instance is True, but the "
            + "Tls Type of the %s used by the SOME/IP Service Instance is not configured.";

    /**
     * 规则“SomeipServiceInstance.Distributed is set to True, the TlsSecureComProps.TlsType attribute used by the SomeipServiceInstance is not LWATP, but the TlsSecureComProps.TlsCipherSuite used by the SomeipServiceInstance.Distributed is not configured.”的中文
     */
    public final static String RTF_CONSTR_0105 = "SomeipServiceInstance.Distributed is set to True, the TlsSecureComProps.TlsType "
            + "attribute used by the SomeipServiceInstance is not LWATP, but the TlsSecureComProps.TlsCipherSuite used by "
            + "the SomeipServiceInstance.Distributed is not configured.";

    /**
     * 规则“The Distributed attribute of the SOME/IP Service Instance is True, but the Psk Identity of the Psk Identity of the %s under the Tls Secure Com Props used by the SOME/IP Service Instance contains more than 32 characters.”
     */
    public final static String RTF_CONSTR_0106 = "The Distributed attribute of the SOME/IP Service Instance is True, but the "
            + "Psk Identity of the Psk Identity of the %s under the Tls Secure Com Props used by the "
            + "SOME/IP Service Instance contains more than 32 characters.";

    /**
     * 规则“TlsSecureComProps.TlsCipherSuite.PskIdentity.PskIdentity is optional for a SomeipServiceInstance only when TlsSecureComProps.TlsType used by the SomeipServiceInstance is set to TRUST_RING. In other cases, the PskIdentity is mandatory.”的中文
     */
    public final static String RTF_CONSTR_0108 = "TlsSecureComProps.TlsCipherSuite.PskIdentity.PskIdentity is optional for a "
            + "SomeipServiceInstance only when TlsSecureComProps.TlsType used by the SomeipServiceInstance is set to TRUST_RING."
            + " In other cases, the PskIdentity is mandatory.";

    /**
     * 规则“TlsSecureComProps.TlsCipherSuite.PskIdentity.PreSharedKey.Length is optional for a SomeipServiceInstance only when TlsSecureComProps.TlsType used by the SomeipServiceInstance is set to TRUST_RING. In other cases, the Length is mandatory.”的中文
     */
    public final static String RTF_CONSTR_0110 = "TlsSecureComProps.TlsCipherSuite.PskIdentity.PreSharedKey.Length is optional "
            + "for a SomeipServiceInstance only when TlsSecureComProps.TlsType used by the SomeipServiceInstance is set to TRUST_RING."
            + " In other cases, the Length is mandatory.";

    /**
     * 规则“All Tls Cipher Suites under Tls Secure Com Props have different Crypt Modes.”的中文
     */
    public final static String RTF_CONSTR_0117 = "All Tls Cipher Suites under Tls Secure Com Props have different Crypt Modes.";

    /**
     * 规则“Different SomeipServiceInstanceToMachineMapping configurations that point to the same machine have the same TcpPort (UdpPort) port, but neither SecureComPropsForTcps nor SecureComPropsForUdps is configured or neither is configured.”的中文
     */
    public final static String RTF_CONSTR_0116 = "Different SomeipServiceInstanceToMachineMapping configurations that point to the "
            + "same machine have the same TcpPort (UdpPort) port, but neither SecureComPropsForTcps nor "
            + "SecureComPropsForUdps is configured or neither is configured.";
    /**
     * 规则“In the same process, the Distributed attribute of multiple ProvidedSomeipServiceInstances is set to True, and the TcpPort or UdpPort values are the same. However, the SecureComPropsForTcps or SecureComPropsForUdps referenced by SomeipInstanceToMachineMapping is different.”的中文
     */
    public final static String RTF_CONSTR_0120 = "In the same process, the Distributed attribute of multiple ProvidedSomeipServiceInstances "
            + "is set to True, and the TcpPort or UdpPort values are the same. However, the SecureComPropsForTcps or SecureComPropsForUdps referenced "
            + "by SomeipInstanceToMachineMapping is different.";

    /**
     * 规则“All Dds Service Instances that use the same domain ID in the same process have different service grant permissions.”的中文
     */
    public final static String RTF_CONSTR_0126 = "All Dds Service Instances that use the same domain ID in the same process have "
            + "different service grant permissions.";
    /**
     * 规则“The Get and Set properties of FieldDeployment associated with DdsRequiredServiceInstance reference the same DdsRpcServiceDeployment. However, the associated ComFieldGrant.Role parameter is not set to GETTER-SETTER, or multiple ComFieldGrants exist but cannot completely cover SETTER and GETTER.”的中文
     */
    public final static String RTF_CONSTR_0128 = "The Get and Set properties of FieldDeployment associated with "
            + "DdsRequiredServiceInstance reference the same DdsRpcServiceDeployment. However, the associated ComFieldGrant.Role parameter "
            + "is not set to GETTER-SETTER, or multiple ComFieldGrants exist but cannot completely cover SETTER and GETTER.";

    /**
     * 规则“Grant is configured for the Event, Method, or , but ComServiceGrant is not configured for the ServiceInstance corresponding to the Event, Method, or .”的中文
     */
    public final static String RTF_CONSTR_0129 = "Grant is configured for the Event, Method, or , but ComServiceGrant is "
            + "not configured for the ServiceInstance corresponding to the Event, Method, or .";

    /**
     * 规则“SomeipServiceInstance.Distributed is set to True, TlsSecureComProps.TlsType is LWATP, but TlsSecureComProps.OperationCode is not configured.”的中文
     */
    public final static String RTF_CONSTR_0131 = "SomeipServiceInstance.Distributed is set to True, TlsSecureComProps.TlsType"
            + " is LWATP, but TlsSecureComProps.OperationCode is not configured.";

    /**
     * 规则“The value of TlsSecureComProps.OperationCode exceeds 128 characters.”的中文
     */
    public final static String RTF_CONSTR_0132 = "The value of TlsSecureComProps.OperationCode exceeds 128 characters.";

    /**
     * 规则“SomeipServiceInstance.Distributed is True, and the TlsSecureComProps.TlsType used is LWATP, but SecureComPropsForUdps is configured for SomeipServiceInstanceToMachineMapping.”的中文
     */
    public final static String RTF_CONSTR_0133 = "SomeipServiceInstance.Distributed is True, and the TlsSecureComProps.TlsType used is"
            + " LWATP, but SecureComPropsForUdps is configured for SomeipServiceInstanceToMachineMapping.";

    /**
     * 规则“Under the %s, the values of PskIdentity or PskIdentityHint for all TlsCryptoCipherSuites configured with Pre-Shared Key(PSK) are different. ”的中文
     */
    public final static String RTF_CONSTR_0130 = "Under the %s, the values of PskIdentity or PskIdentityHint for all "
            + "TlsCryptoCipherSuites configured with Pre-Shared Key(PSK) are different. ";

    /**
     * 规则“If Event, Method or Field of TransformationPropsToServiceInterfaceElementMapping is configured, then TransformationPropsToServiceInterfaceElementMapping.TransformationProps is required to be configured.”的中文
     */
    public final static String RTF_CONSTR_0134 = "If Event, Method or Field of TransformationPropsToServiceInterfaceElementMapping "
            + "is configured, then TransformationPropsToServiceInterfaceElementMapping.TransformationProps is required to be configured.";

    /**
     * 规则“No Resource Group are configured for the %s.”的中文
     */
    public final static String CONSTR_3412 = "No Resource Group are configured for the %s.";

    /**
     * 规则“The Short Name of the %s is duplicate.”的中文
     */
    public final static String RTF_CONSTR_1013 = "The Short Name of the %s is duplicate.";

    /**
     * 规则“The Distributed attribute of the SOME/IP Service Instance is True, but the Psk Identity Hint of the Psk Identity of the %s under the Tls Secure Com Props used by the SOME/IP Service Instance contains more than 32 characters.”的中文
     */
    public final static String RTF_CONSTR_0107 = "The Distributed attribute of the SOME/IP Service Instance is True, but the "
            + "Psk Identity Hint of the Psk Identity of the %s under the Tls Secure Com Props used by the "
            + "SOME/IP Service Instance contains more than 32 characters.";

    /**
     * 规则“The Priority attributes of service instances that use the same port on the same Machine are different.”的中文
     */
    public final static String RTF_CONSTR_0111 = "The Priority attributes of service instances that use the same port on the same Machine are different.";

    /**
     * 规则“The port number configured in the "%s" is different from that configured in the ApApplicationEndpoint referenced by the "%s".”的中文
     */
    public final static String RTF_CONSTR_0112 = "The port number configured in the \"%s\" is different from that configured in the ApApplicationEndpoint referenced by the \"%s\".";

    /**
     * 规则“The Ap Application Endpoint referenced by the Tcp/Udp Ap Application Endpoint of the "%s" does not belong to the Communication Connector of the current Someip Service Instance To Machine Mapping.”的中文
     */
    public final static String RTF_CONSTR_0113_0 = "The Ap Application Endpoint referenced by the Tcp/Udp Ap Application Endpoint "
            + "of the \"%s\" does not belong to the Communication Connector of the current Someip Service Instance To Machine Mapping.";

    /**
     * 规则“The Tp Configuration of the Ap Application Endpoint referenced by the Tcp/Udp Ap Application Endpoint of the "%s" is not Tcp/Udp Tp.”的中文
     */
    public final static String RTF_CONSTR_0113_1 = "The Tp Configuration of the Ap Application Endpoint referenced "
            + "by the Tcp/Udp Ap Application Endpoint of the \"%s\" is not Tcp/Udp Tp.";

    /**
     * 规则“The Tp Configuration of the Ap Application Endpoint referenced by the Udp Ap Application Endpoint of the Someip Service Disovery is not Udp Tp.”的中文
     */
    public final static String RTF_CONSTR_0113_2 = "The Tp Configuration of the Ap Application Endpoint referenced "
            + "by the Udp Ap Application Endpoint of the Someip Service Disovery is not Udp Tp.";

    /**
     * 规则“The priority configured in "%s" is inconsistent with that configured in SomeipServiceDiscoveryConfig for the same port in "%s".”的中文
     */
    public final static String RTF_CONSTR_0114 = "The priority configured in \"%s\" is inconsistent with that configured in SomeipServiceDiscoveryConfig for the same port in \"%s\".";

    /**
     * 规则“The property Target Swc Service Dependency in DiagnosticRequestFileTransferPortMapping references SwcServiceDependency belonging to AdaptiveSwcInternalBehavior and DiagnosticRequestFileTransferNeeds is configured.”的中文
     */
    public final static String RTF_CONSTR_3703_FIRST = "The property Target Swc Service Dependency in DiagnosticRequestFileTransferPortMapping references"
            + " SwcServiceDependency belonging to AdaptiveSwcInternalBehavior and DiagnosticRequestFileTransferNeeds is configured.";

    /**
     * 规则“The property Target Swc Service Dependency in all DiagnosticRequestFileTransferPortMapping references the same SwcServiceDependency.”的中文
     */
    public final static String RTF_CONSTR_3703_SECOND = "The property Target Swc Service Dependency in all DiagnosticRequestFileTransferPortMapping references the same SwcServiceDependency.";

    /**
     * 规则“Each grant must be referenced by the Iam Module Instantiation attribute of Machine.”的中文
     */
    public final static String CONSTR_1695 = "Each grant must be referenced by the Iam Module Instantiation attribute of Machine.";

    /**
     * 规则“Executable associated with InstanceToPortMapping must be referenced by Process associated with MachineDesign associated with InstanceToMachineMapping.”的中文
     */
    public final static String INSTANCE_405129 = "Executable associated with InstanceToPortMapping must be "
            + "referenced by Process associated with MachineDesign associated with InstanceToMachineMapping.";

    /**
     * 规则“The "%s" is not referenced by AdaptiveApplicationSwComponentType.RPortPrototype.”的中文
     */
    public final static String INSTANCE_405130_1 = "The \"%s\" is not referenced by AdaptiveApplicationSwComponentType.RPortPrototype.";

    /**
     * 规则“The "%s" is not referenced by AdaptiveApplicationSwComponentType.PPortPrototype.”的中文
     */
    public final static String INSTANCE_405130_2 = "The \"%s\" is not referenced by AdaptiveApplicationSwComponentType.PPortPrototype.";

    /**
     * 规则“The "%s" is not referenced by AdaptiveApplicationSwComponentType.PPortPrototype or AdaptiveApplicationSwComponentType.RPortPrototype.”的中文
     */
    public final static String INSTANCE_405130_3 = "The \"%s\" is not referenced by AdaptiveApplicationSwComponentType.PPortPrototype "
            + "or AdaptiveApplicationSwComponentType.RPortPrototype.";

    /**
     * 规则“The service interface corresponding to the Executable associated with Service Instance To Port Prototype Mapping is inconsistent with the service interface corresponding to the service instance referenced by the Executable.”的中文
     */
    public final static String INSTANCE_405128 = "The service interface corresponding to the Executable associated with "
            + "Service Instance To Port Prototype Mapping is inconsistent with the service interface corresponding to "
            + "the service instance referenced by the Executable.";

    /**
     * 规则“If Serializer of an EventDeployment in SomeipServiceInterfaceDeployment is set toSignal-BASED, Serializer of all EventDeployments in SomeipServiceInterfaceDeployment must be set toSignal-BASED. In addition, MethodDeployment and FieldDeployment cannot be configured.”的中文
     */
    public final static String RTF_CONSTR_0124 = "If Serializer of an EventDeployment in SomeipServiceInterfaceDeployment is set toSignal-BASED, "
            + "Serializer of all EventDeployments in SomeipServiceInterfaceDeployment must be set toSignal-BASED. In addition, MethodDeployment "
            + "and FieldDeployment cannot be configured.";

    /**
     * 规则“When RequiredSomeipServiceInstance is set to SpecifyFieldForSubscribeEventGroup, the event group associated with the field must be the event group associated with the field in SomeipServiceInterfaceDeployment.”的中文
     */
    public final static String RTF_CONSTR_0123 = "When RequiredSomeipServiceInstance is set to SpecifyFieldForSubscribeEventGroup, "
            + "the event group associated with the field must be the event group associated with the field in SomeipServiceInterfaceDeployment.";
    /**
     * 规则“The VehicleAnnouncementDestIPAddress of the "%s" is not configured.”的中文
     */
    public final static String MACHINE_405049_1 = "The VehicleAnnouncementDestIPAddress of the \"%s\" is not configured.";

    /**
     * 规则“The VehicleAnnouncementDestPort of the "%s" is not configured.”的中文
     */
    public final static String MACHINE_405049_2 = "The VehicleAnnouncementDestPort of the \"%s\" is not configured.";

    /**
     * 规则“The Ipv4 Multicast Ip Address of the %s is not configured.”的中文
     */
    public final static String RTF_CONSTR_0140_1 = "The Ipv4 Multicast Ip Address of the %s is not configured.";

    /**
     * 规则“The Event Multicast Udp Port of the %s is not configured.”的中文
     */
    public final static String RTF_CONSTR_0140_2 = "The Event Multicast Udp Port of the %s is not configured.";

    /**
     * 规则“For the CommunicationConnector and DdsServiceInstance attributes mapped through a DdsServiceInstanceToMachineMapping, EthernetCluster.EthernetClusterVariant.NetworkEndpoint.Ipv4Configuration referenced by MachineDesign.DdsServiceDiscoveryConfig conflicts with the IP address (IP:Port) configured in the DdsServiceInstance.EventQosProps aggregation attribute for Event multicast communication.”的中文
     */
    public final static String RTF_CONSTR_0138 =
        "For the CommunicationConnector and DdsServiceInstance attributes mapped through a DdsServiceInstanceToMachineMapping, "
            + "EthernetCluster.EthernetClusterVariant.NetworkEndpoint.Ipv4Configuration referenced by MachineDesign.DdsServiceDiscoveryConfig "
            + "conflicts with the IP address (IP:Port) configured in the DdsServiceInstance.EventQosProps aggregation attribute for Event multicast communication.";

    /**
     * 规则“In the global DdsServiceInstance, different EventQosPros.EventDeployments correspond to the same multicast address.”的中文
     */
    public final static String RTF_CONSTR_0139 =
        "In the global DdsServiceInstance, different EventQosPros.EventDeployments correspond to the same multicast address.";

    /**
     * 规则“The Event multicast address and port conflict with the DDS service discovery multicast address and port (239.255.0.1:Port).”的中文
     */
    public final static String RTF_CONSTR_0141 = "The Event multicast address and port conflict with the DDS service discovery multicast address and port (239.255" +
        ".0.1:Port).";

    /**
     * 规则“An Event multicast address is configured but the mapping Reliability Kind is not set to BEST_EFFORT.”的中文
     */
    public final static String RTF_CONSTR_0142 =
        "An Event multicast address is configured but the mapping Reliability Kind is not set to BEST_EFFORT.";

    /**
     * 规则“"%s" of the "%s" references multiple elements”的中文
     */
    public final static String RTF_CONSTR_0121 = "\"%s\" of the \"%s\" references multiple elements";

    /**
     * 规则“The Check Init Counter attribute can be configured only when the Profile Name of the E2E Profile Configuration is set to PROFILE_22. The value range of Check Init Counter is [0, 15].”的中文
     */
    public final static String RTF_CONSTR_2032 = "The Check Init Counter attribute can be configured only when the Profile Name of the E2E Profile Configuration is "
        + "set to PROFILE_22. The value range of Check Init Counter is [0, 15].";

    /**
     * 规则“The %s of a SomeipServiceInstanceToMachineMapping shall configure only IPv4 addresses or IPv6 addresses, and shall not configure IPv4 and IPv6 addresses at the same time.”的中文
     */
    public final static String RTF_CONSTR_0136 = "The %s of a SomeipServiceInstanceToMachineMapping shall configure only IPv4 addresses or IPv6 addresses, "
        + "and shall not configure IPv4 and IPv6 addresses at the same time.";

    /**
     * 规则“When IsOptional of the %s under ServiceInterface.Method is set to true, the Method or TlvDataIdDefinitionSet corresponding to this Argument is not configured in the TransformationPropsToServiceInterfaceElementMapping, or the TlvDataIdDefinitionSet configured in the TransformationPropsToServiceInterfaceElementMapping does not reference this Argument.”的中文
     */
    public final static String RTF_CONSTR_0137 = "When IsOptional of the %s under ServiceInterface.Method is set to true, the Method or TlvDataIdDefinitionSet "
        + "corresponding to this Argument is not configured in the TransformationPropsToServiceInterfaceElementMapping, or the TlvDataIdDefinitionSet configured "
        + "in the TransformationPropsToServiceInterfaceElementMapping does not reference this Argument.";

    /**
     * 规则“If SomeipServiceInstanceToMachineMapping is configured with Someip Remote Unicast Config, the Service Instance cannot be configured with both ProvidedSomeipServiceInstances and RequiredSomeipServiceInstances.”的中文
     */
    public final static String CONSTR_5355 = "If SomeipServiceInstanceToMachineMapping is configured with Someip Remote Unicast Config, "
        + "the Service Instance cannot be configured with both ProvidedSomeipServiceInstances and RequiredSomeipServiceInstances.";
    /**
     * 规则“If SomeipServiceInstanceToMachineMapping references a RequiredSomeipServiceInstance, only one Someip Remote Unicast Config can be configured for the SomeipServiceInstanceToMachineMapping.”的中文
     */
    public final static String CONSTR_5356 = "If SomeipServiceInstanceToMachineMapping references a RequiredSomeipServiceInstance, "
        + "only one Someip Remote Unicast Config can be configured for the SomeipServiceInstanceToMachineMapping.";

    /**
     * 规则“If SomeipServiceInstanceToMachineMapping references one or more RequiredSomeipServiceInstances, someipServiceInstanceToMachineMapping can configure one or more Someip Remote Multicast Configs.”的中文
     */
    public final static String CONSTR_5357 = "If SomeipServiceInstanceToMachineMapping references one or more RequiredSomeipServiceInstances, "
        + "someipServiceInstanceToMachineMapping can configure one or more Someip Remote Multicast Configs.";

    /**
     * 规则“The LengthDeviation attribute is not configured for %s.”的中文
     */
    public final static String RTF_CONSTR_0144 = "The LengthDeviation attribute is not configured for %s.";
}
