/*
 * Defines the transport plugin names as string constants, plus two fixed lists of plugin
 * combinations accepted on the server side and on the client side.
 */
package com.huawei.vrtf.generator.cm.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

public interface TransportPlugin {
    /**
     * SHM    transportplugin_shm
     */
    public static final String TRANSPORTPLUGIN_SHM = "SHM";
    /**
     * UDP    transportplugin_udp
     */
    public static final String TRANSPORTPLUGIN_UDP = "UDP";
    /**
     * ICC
     */
    public static final String TRANSPORTPLUGIN_ICC = "ICC";
    /**
     * DSHM    dataplane_shm
     */
    public static final String TRANSPORTPLUGIN_DSHM = "DSHM";
    /**
     * FSHM    FSHM
     */
    public static final String TRANSPORTPLUGIN_FSHM = "FSHM";
    /**
     * NDSHM    NDSHM
     */
    public static final String TRANSPORTPLUGIN_NDSHM = "NDSHM";
    /**
     * ICC2DSHM    ICC2DSHM
     */
    public static final String TRANSPORTPLUGIN_ICC2DSHM = "ICC2DSHM";
    /**
     * supported server plugin list
     */
    public static final ArrayList<LinkedHashSet<String>> SERVERLIST = new ArrayList<LinkedHashSet<String>>() {
        // The anonymous ArrayList subclass created by the double-brace initializer is
        // Serializable, hence its own serial version field.
        private static final long serialVersionUID = 6460683425472400802L;
        {
            // Each entry is one accepted combination, and the six single plugins come first. Set
            // equality ignores order, so contains matches {UDP, SHM} against the {SHM, UDP} entry,
            // while a combination with an extra plugin matches nothing.
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_SHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_FSHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_DSHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_NDSHM)));
            // Pairs of UDP with SHM, DSHM or NDSHM.
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_SHM, TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_DSHM, TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_NDSHM, TRANSPORTPLUGIN_UDP)));
            // Every three-plugin combination contains both ICC and UDP, together with one of SHM,
            // DSHM, NDSHM or FSHM.
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC, TRANSPORTPLUGIN_SHM, TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_DSHM, TRANSPORTPLUGIN_ICC, TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC, TRANSPORTPLUGIN_NDSHM, TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC, TRANSPORTPLUGIN_UDP, TRANSPORTPLUGIN_FSHM)));
            // Remaining pairs: ICC with UDP, SHM, DSHM or NDSHM, then FSHM with UDP or ICC.
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC, TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC, TRANSPORTPLUGIN_SHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_DSHM, TRANSPORTPLUGIN_ICC)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC, TRANSPORTPLUGIN_NDSHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_UDP, TRANSPORTPLUGIN_FSHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_FSHM, TRANSPORTPLUGIN_ICC)));
        }
    };
    
    /**
     * supported client plugin list
     */
    public static final ArrayList<LinkedHashSet<String>> CLIENTLIST = new ArrayList<LinkedHashSet<String>>() {
        // Same serial version value as the server list; each anonymous subclass carries its own
        // field.
        private static final long serialVersionUID = 6460683425472400802L;
        {
            // A subset of the server list, with 8 of its 19 entries: the six single plugins plus
            // only the SHM and UDP pair and the UDP and FSHM pair. No client combination puts ICC
            // together with another plugin.
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_SHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_ICC)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_FSHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_DSHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_NDSHM)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_SHM, TRANSPORTPLUGIN_UDP)));
            add(new LinkedHashSet<String>(Arrays.asList(TRANSPORTPLUGIN_UDP, TRANSPORTPLUGIN_FSHM)));
        }
    };
}
