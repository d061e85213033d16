/*
 * Returns 1 followed by five zero-padded random digits; for example, 42 gives 100042.
 */
package com.peltador.verchuk;

import java.util.Random;

public class GeneratorCusID {
    public String generateCode() {
        Random random = new Random();
        int randomPart = random.nextInt(100000);
        return String.format("1%05d", randomPart);
    }
}
