package com.huawei.adaptive.generator.command.bean;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.adaptive.generator.command.option.OptionHelp;
import com.huawei.vrtf.util.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.cli.Option;

/**
 *  bean for project config
 *
 */
@XmlRootElement
public class GenProject {
    @XmlElement
    String type;
    @XmlElementWrapper(name = "modules")
    @XmlElement
    Set<String> module;

    @XmlElement
    String input;
    @XmlElement
    String output = ".";

    @XmlElement
    String valMode;

    @XmlElement
    String crcMode;

    @XmlElement
    Boolean onlyVal;

    @XmlElement
    Boolean typeEmitter;

    @XmlElement
    Boolean debug;

    @XmlElement
    Boolean qos;
    @XmlElement
    Boolean separate;
    @XmlElement
    Boolean serialization;
    @XmlElement
    String inputMode;
    @XmlElement
    String outputMode;
    @XmlElement
    String binding;

    @XmlElement
    String splitHxml;

    /**
     * get input
     * @return input
     */
    public String getInput() {
        return this.input;
    }

    /**
     * return option value that to be transfer to CommandLine as input
     * @return the strings to add into command line
     */
    public String[] parseInput() {
        // Help and batchGen are filtered out, so a project can never nest another batch run or
        // print help.
        final List<BaseOption> baseOptions = new ArrayList<>(OptionHelp.INSTANCE.getFilterOptions());
        final List<String> paras = baseOptions.stream().map(Option::getLongOpt).collect(Collectors.toList());
        return parseInput(paras);
    }
    /**
     * return option value that to be transfer to CommandLine as input
     * @param paras the option to be filter
     * @return the strings to add into command line
     */
    public String[] parseInput(final List<String> paras) {
        final List<String> args = new ArrayList<>();
        for (final String arg : paras) {
            try {
                // Each option's long name must match a field name here exactly; a missing field is
                // logged and skipped.
                Field field = this.getClass().getDeclaredField(arg);
                field.setAccessible(true);
                Object obj = field.get(this);
                if (obj instanceof String) {
                    // Strings become "--name=value". A value containing a space stays one
                    // argument.
                    args.add("--" + arg + "=" + obj);
                } else if (obj instanceof Boolean) {
                    // Only true Booleans emit a bare flag; false and null emit nothing, letting
                    // the option's doNotInput default apply.
                    if (Boolean.class.cast(obj)) {
                        args.add("--" + arg);
                    }
                } else if (obj instanceof Set) {
                    List<String> list = new ArrayList<>();
                    for (final Object element : (Set) obj) {
                        list.add(String.class.cast(element));
                    }
                    // Sets such as module are joined with commas, e.g. {cm, dm} gives
                    // "--module=cm,dm", matching OptionModule's ',' separator.
                    args.add("--" + arg + "=" + String.join(",", list));
                } else if (obj != null) {
                    LogUtil.getLogger().error("Unresolved input type of option: " + obj);
                }
            } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
                LogUtil.getLogger().error(e);
            }
        }
        // With no options set, this returns one empty string, not an empty array.
        return args.isEmpty() ? new String[] {""} : args.toArray(new String[0]);
    }


}
