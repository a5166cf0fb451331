package com.huawei.mdc.generator.diag;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScratchTest {
    @Test
    void dump() throws Exception {
        String a = Paths.get("src/test/resources/arxml/BodyDiagnostics.arxml").toAbsolutePath().toString();
        new GeneratorDiag().doGenerate(List.of(a), "/tmp/diagout/diag", 0);
        new GeneratorDiagApp().doGenerate(List.of(a), "/tmp/diagout/app", 0);
    }
}
