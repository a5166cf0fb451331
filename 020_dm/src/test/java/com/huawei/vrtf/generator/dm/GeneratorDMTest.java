package com.huawei.vrtf.generator.dm;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GeneratorDMTest {
    @TempDir
    Path output;

    private final List<String> errors = new ArrayList<>();

    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
            errors.add(String.valueOf(msg));
        }

        @Override
        public <T> void error(T msg) {
            errors.add(String.valueOf(msg));
        }
    };

    @BeforeEach
    void listen() {
        Validator.enableValidation(false);
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
        Validator.enableValidation(true);
    }

    @Test
    void dump() throws Exception {
        String arxml = new File(GeneratorDMTest.class.getResource("/arxml/GatewayDiagnostics.arxml").toURI()).getPath();
        new GeneratorDM().doGenerate(Collections.singletonList(arxml), output.toString());
        System.out.println("ERRORS " + errors);
        try (var files = Files.walk(output)) {
            files.filter(Files::isRegularFile).forEach(f -> {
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
