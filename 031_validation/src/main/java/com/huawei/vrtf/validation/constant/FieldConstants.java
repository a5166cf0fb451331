package com.huawei.vrtf.validation.constant;

/**
 * FieldConstants
 *
 */
public final class FieldConstants {
    /**
     * Short Name
     */
    public static final String SHORT_NAME = "Short Name";

    /**
     * Local Supervision Short Name
     */
    public static final String PHM_LOCAL_SUPERVISION_SHORT_NAME = "Short Name";

    /**
     * Checkpoint Short Name
     */
    public static final String PHM_CHECKPONIT_SHORT_NAME = "Short Name";

    /**
     * Alive Supervision Checkpoint
     */
    public static final String ALIVE_SUPERVISION_CHECKPOINT = "Checkpoint";

    /**
     * Checkpoint Transition
     */
    public static final String DEADLINE_SUPERVISION_CHECKPOINT_TRANSITION = "Checkpoint Transition";

    /**
     * Logical Supervision Final Checkpoint
     */
    public static final String LOGICAL_SUPERVISION_FINAL_CHECKPOINT = "Final Checkpoint";

    /**
     * Logical Supervision Initial Checkpoint
     */
    public static final String LOGICAL_SUPERVISION_INITIAL_CHECKPOINT = "Initial Checkpoint";

    /**
     * Logical Supervision Transition
     */
    public static final String LOGICAL_SUPERVISION_TRANSITION = "Transition";

    /**
     * Checkpoint Transition Source
     */
    public static final String CHECKPOINT_TRANSITION_SOURCE = "Source";

    /**
     * Checkpoint Transition Target
     */
    public static final String CHECKPOINT_TRANSITION_TARGET = "Target";

    /**
     * Window Size Valid
     */
    public static final String E2E_WINDOW_SIZE_VALID = "Window Size Valid";

    /**
     * Window Size Init
     */
    public static final String E2E_WINDOW_SIZE_INIT = "Window Size Init";

    /**
     * Window Size Invalid
     */
    public static final String E2E_WINDOW_SIZE_INVALID = "Window Size Invalid";

    /**
     * Max Error State Init
     */
    public static final String E2E_MAX_ERROR_STATE_INIT = "Max Error State Init";

    /**
     * Max Error State Invalid
     */
    public static final String E2E_MAX_ERROR_STATE_INVALID = "Max Error State Invalid";

    /**
     * Max Error State Valid
     */
    public static final String E2E_MAX_ERROR_STATE_VALID = "Max Error State Valid";

    /**
     * Min Ok State Init
     */
    public static final String E2E_MIN_OK_STATE_INIT = "Min Ok State Init";

    /**
     * Min Ok State Invalid
     */
    public static final String E2E_MIN_OK_STATE_INVALID = "Min Ok State Invalid";

    /**
     * Min Ok State Valid
     */
    public static final String E2E_MIN_OK_STATE_VALID = "Min Ok State Valid";

    /**
     * Machine End Address
     */
    public static final String MACHINE_END_ADDRESS = "End Address";

    /**
     * Machine Start Address
     */
    public static final String MACHINE_START_ADDRESS = "Start Address";

    /**
     * Profile Configuration
     */
    public static final String E2E_PROFILE_CONFIGURATION = "E2E Profile Configuration";

    /**
     * dataIdMode
     */
    public static final String E2E_DATA_ID_MODE = "Data Id Mode";

    /**
     * Data Length (bits)
     */
    public static final String E2E_DATA_LENGTH = "Data Length (bits)";

    /**
     * Min Data Length (bits)
     */
    public static final String E2E_MIN_DATA_LENGTH = "Min Data Length (bits)";

    /**
     * Max Data Length (bits)
     */
    public static final String E2E_MAX_DATA_LENGTH = "Max Data Length (bits)";

    /**
     * Source Id
     */
    public static final String E2E_SOURCE_ID = "Source Id";

    /**
     * Gid
     */
    public static final String DOIP_GID = "Gid";

    /**
     * Eid
     */
    public static final String DOIP_EID = "Eid";

    /**
     * Logical Address
     */
    public static final String DOIP_LOGICAL_ADDRESS = "Logical Address";

    /**
     * Is Activation Line Dependent
     */
    public static final String DOIP_IS_ACTIVATION_LINE_DEPENDENT = "Is Activation Line Dependent";

    /**
     * Root Data Prototype
     */
    public static final String S2S_ROOT_DATA_PROTOTYPE = "Root Data Prototype";

    /**
     * Target Data Prototype
     */
    public static final String S2S_TARGET_DATA_PROTOTYPE = "Target Data Prototype";

    /**
     * Event Element Mapping
     */
    public static final String S2S_EVENT_ELEMENT_MAPPING = "Event Element Mapping";

    /**
     * Method
     */
    public static final String S2S_METHOD = "Method";

    /**
     * Address Semantics
     */
    public static final String DISTRIBUTION_ADDRESS_SEMANTICS = "Address Semantics";

    /**
     * Diagnostic Address
     */
    public static final String DISTRIBUTION_DIAGNOSTIC_ADDRESS = "Diagnostic Address";

    /**
     * Profile Name
     */
    public static final String E2E_PROFILE_NAME = "Profile Name";

    /**
     * Data Id
     */
    public static final String E2E_DATA_ID = "Data Id";

    /**
     * Max Delta Counter
     */
    public static final String E2E_DELTA_COUNTER = "Max Delta Counter";

    /**
     * Is Activation Line Dependent
     */
    public static final String DM_IS_ACTIVATION_LINE_DEPENDENT = "Is Activation Line Dependent";

    /**
     * Max Initial Vehicle Announcement Time
     */
    public static final String DM_MAX_INITIAL_VEHICLE_ANNOUNCEMENT_TIME = "Max Initial Vehicle Announcement Time";

    /**
     * Max Tester Connections
     */
    public static final String DM_MAX_TESTER_CONNECTIONS = "Max Tester Connections";

    /**
     * Network Interface Id
     */
    public static final String DM_NETWORK_INTERFACE_ID = "Network Interface Id";

    /**
     * Vehicle Identification Sync Status
     */
    public static final String DM_VEHICLE_IDENTIFICATION_SYNC_STATUS = "Vehicle Identification Sync Status";

    /**
     * Tcp Port
     */
    public static final String SOMEIP_TCP_PORT = "Tcp Port";

    /**
     * Udp Port
     */
    public static final String SOMEIP_UDP_PORT = "Udp Port";

    /**
     * Service interface Deployment
     */
    public static final String SOMEIP_SERVICE_INTERFACE_DEPLOYMENT = "Service interface Deployment";

    /**
     * Transport Protocol
     */
    public static final String SOMEIP_DEPLOYMENT_TRANSPORT_PROTOCOL = "Transport Protocol";
}
