/*
 * Binds the batch configuration XML, whose root element is cfg, to global base paths and defaults
 * plus a list of project entries. JAXB fills the fields directly, and parseAndValidate must run
 * before the projects are used. It checks inputBase and rewrites every project's input and output
 * into canonical paths under the bases. It also copies any global valMode, onlyVal or debug over
 * the project's own value and warns when projects share an output directory. getGenProjects hands
 * out that same list, resolved in place.
 */
package com.huawei.adaptive.generator.command.bean;

import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * rtf generator xml config
 *
 */
@XmlRootElement(name = "cfg")
@XmlAccessorType(XmlAccessType.FIELD)
public class GenConfigXml {
    /**
     * Optional. When set, it must name an existing directory; when absent, relative project paths
     * resolve against the working directory.
     */
    @XmlElement
    String inputBase;

    @XmlElement
    String outputBase;

    /**
     * When present, valMode, onlyVal and debug replace every project's own value; when absent,
     * each project keeps its value.
     */
    @XmlElement
    String valMode;
    @XmlElement
    Boolean onlyVal;

    @XmlElement
    Boolean debug;

    @XmlElementWrapper(name = "projects")
    @XmlElement(name = "project")
    List<GenProject> projectConfigs = new ArrayList<>();

    /**
     * return all gen project configurations
     * @return all configurations in xml
     */
    public List<GenProject> getGenProjects() {
        return this.projectConfigs;
    }

    /**
     * parse and validate xml
     * @return true if success
     */
    public boolean parseAndValidate() {
        if (inputBase != null) {
            File inbase = new File(inputBase);
            if (!inbase.isDirectory()) {
                LogUtil.error("Must set valid value of <inputBase> in xml file");
                return false;
            }
        }
        Map<String, List<String>> outputMap = new HashMap<>();
        try {
            for (final GenProject project : projectConfigs) {
                // Returning here leaves the projects before this one already rewritten.
                if (project.input == null) {
                    LogUtil.error("Must set <input> in xml file");
                    return false;
                }
                // For example, inputBase "/data" and input "a/../b" give "/data/b"; a path that
                // cannot be made canonical ends in the IOException branch.
                project.input = new File(inputBase, project.input).getCanonicalPath();
                project.output = new File(outputBase, project.output).getCanonicalPath();
                project.valMode = valMode != null ? valMode : project.valMode;
                project.onlyVal = onlyVal != null ? onlyVal : project.onlyVal;
                project.debug = debug != null ? debug : project.debug;

                // group inputs by output path
                if (outputMap.containsKey(project.output)) {
                    outputMap.get(project.output).add(project.input);
                } else {
                    List<String> inputs = new ArrayList<>();
                    inputs.add(project.input);
                    outputMap.put(project.output, inputs);
                }
            }
        } catch (IOException e) {
            LogUtil.error("Invalid file path");
            return false;
        }

        // keep only outputs shared by several projects
        outputMap.entrySet().removeIf(entrySet -> entrySet.getValue().size() == 1);

        // A shared output is only warned about, and the method still returns true. For example,
        // two projects with output "out" both list their inputs under one canonical path.
        if (!outputMap.isEmpty()) {
            LogUtil.warn("Following projects have the same output configuration, "
                    + "and the existing generated files will be overwritten:");
            outputMap.entrySet().forEach(entrySet -> {
                final String inputs = String.join(",", entrySet.getValue());
                LogUtil.warn("project output: " + entrySet.getKey() + ", " + "input: " + inputs);
            });

        }
        return true;
    }
}
