package com.peltador.verchuk;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import stubs.T24Host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs hooks through the host's stand-in runner, on a record store that each test writes.
 */
public abstract class HostTest {
    @TempDir
    protected Path store;

    @BeforeEach
    void pointAtStore() throws IOException {
        System.setProperty("t24.data", store.toString());
        table("COMPANY", "{BNK: {LOCAL.CURRENCY: USD}}");
    }

    /** Writes a table of the store; the records may be lenient JSON. */
    protected void table(String name, String records) throws IOException {
        Files.writeString(store.resolve(name + ".json"), records);
    }

    protected static String hooks(Class<?>... classes) {
        return Arrays.stream(classes).map(Class::getName).collect(Collectors.joining(","));
    }

    protected static List<String> run(String... args) throws ReflectiveOperationException {
        return T24Host.run(args);
    }

    /** JSON written with single quotes, read as double. */
    protected static String json(String text) {
        return text.replace('\'', '"');
    }

    /** Asserts that a printed line holds part, its single quotes read as double. */
    protected static void assertPrinted(List<String> out, String part) {
        String expected = json(part);
        assertTrue(out.stream().anyMatch(line -> line.contains(expected)), () -> expected + " not in " + out);
    }
}
