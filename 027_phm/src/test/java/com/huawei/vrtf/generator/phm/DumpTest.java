package com.huawei.vrtf.generator.phm;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DumpTest {
    @TempDir
    Path output;

    @Test
    void dump() throws Exception {
        List<String> msgs = new ArrayList<>();
        IGeneratorLogListener l = new IGeneratorLogListener() {
            public <T> void info(T msg) { msgs.add("I " + msg); }
            public <T> void warn(T msg) { msgs.add("W " + msg); }
            public <T> void error(T msg) { msgs.add("E " + msg); }
        };
        Validator.enableValidation(false);
        LogUtil.getInstance().register(l);
        List<String> paths = new ArrayList<>();
        for (String n : new String[] {"PhmApplications.arxml", "PhmDeployment.arxml"}) {
            paths.add(new File(DumpTest.class.getResource("/arxml/" + n).toURI()).getPath());
        }
        new GeneratorPHM().doGenerate(paths, output.toString());
        System.out.println("MSGS " + msgs);
        try (var files = Files.walk(output)) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> {
                try {
                    System.out.println("=== " + output.relativize(f));
                    System.out.println(Files.readString(f));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }
}
