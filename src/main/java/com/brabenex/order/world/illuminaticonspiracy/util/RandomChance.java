package com.brabenex.order.world.illuminaticonspiracy.util;

import java.util.Random;

/**
 * Helpers for random chances. All calls share one Random instance.
 */
public class RandomChance {
    public static final Random RANDOM = new Random();

    /**
     * This method is used to generate random chance.
     *
     * @param numerator   This is the numerator.
     * @param denominator This is the denominator.
     * @return true it the chance if favorable.
     */
    public static boolean roll(int numerator, int denominator) {
        // [0,denominator) < numerator
        return RANDOM.nextInt(denominator) < numerator;
    }
}
