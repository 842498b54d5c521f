package com.PrineRex.waterdrop.insect.macro.wallpper;

/**
 * Holds the C2D_MESSAGE permission name as a string constant for code to reference.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.PrineRex.waterdrop.insect.macro.wallpper.permission.C2D_MESSAGE";
    }
}
