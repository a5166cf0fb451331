/*
 * Checks that the input option names a directory and collects the arxml, json, hxml and yaml files
 * under it into four lists read through the getters.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * "--input" command
 *
 */

public class OptionInput extends BaseOption {
    public final static OptionInput INSTANCE = new OptionInput();
    /**
     * All four lists are static and returned directly, so every caller shares the same lists.
     */
    private static List<String> arxmlPaths = new ArrayList<String>();
    private static List<String> jsonPaths = new ArrayList<String>();
    private static List<String> hxmlPaths = new ArrayList<String>();
    private static List<String> yamlPaths = new ArrayList<String>();


    public OptionInput() {
        super("input", true, "Specify the path for storing the arxml files");
    }

    @Override
    protected boolean validate() {
        File file = new File(inputVal);

        // isDirectory is false for a regular file as well as a missing path, so a file name is
        // rejected too.
        if (!file.isDirectory()) {
            LogUtil.error("The option '" + this.getLongOpt() + "' has invalid argument");
            LogUtil.error("The directory '" + inputVal + "' does not exist");
            return false;
        }
        return true;
    }

    @Override
    protected void doExecute() {
        // Empties all four lists, dropping paths gathered in an earlier run of this singleton.
        arxmlPaths.clear();
        jsonPaths.clear();
        hxmlPaths.clear();
        yamlPaths.clear();
    }

    @Override
    protected void doNotInput() {

    }

    @Override
    protected void doIsInput() {
        // Each call gets one list and its extension, e.g. jsonPaths with "json".
        FileUtil.getAllFiles(arxmlPaths, inputVal, "arxml");
        FileUtil.getAllFiles(jsonPaths, inputVal, "json");
        FileUtil.getAllFiles(hxmlPaths, inputVal, "hxml");
        FileUtil.getAllFiles(yamlPaths, inputVal, "yaml");
    }

    public List<String> getArxmls() {
        return arxmlPaths;
    }

    public List<String> getJsons() {
        return jsonPaths;
    }

    public List<String> getHxmls() {
        return hxmlPaths;
    }

    public List<String> getYamls() {
        return yamlPaths;
    }
}
