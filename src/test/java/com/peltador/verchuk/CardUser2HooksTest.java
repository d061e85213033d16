package com.peltador.verchuk;

import com.temenos.api.exceptions.T24CoreException;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CardUser2HooksTest {
    @Test
    void checkIdAcceptsEightCharactersStartingWith22222() {
        assertEquals("22222001", new shCheckIdRtn().checkId("22222001", null));
        assertEquals("Invalid Record ID: 2222201",
                assertThrows(T24CoreException.class, () -> new shCheckIdRtn().checkId("2222201", null)).getMessage());
    }
}
