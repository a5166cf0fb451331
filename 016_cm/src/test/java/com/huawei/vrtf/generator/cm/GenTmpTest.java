package com.huawei.vrtf.generator.cm;

import org.junit.jupiter.api.Test;
import java.nio.file.*;
import java.util.*;

class GenTmpTest {
    @Test
    void gen() throws Exception {
        Path out = Paths.get("target/gentmp");
        new GeneratorCM().doGenerate(List.of("src/test/resources/arxml/Perception.arxml"), out.toString());
        try (var s = Files.walk(out)) {
            s.filter(Files::isRegularFile).sorted().forEach(p -> {
                try {
                    System.out.println("==== " + p + "\n" + Files.readString(p));
                } catch (Exception e) { throw new RuntimeException(e); }
            });
        }
    }
}
