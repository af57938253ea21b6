/*
 * Static flag, shared by the match screens, telling whether the current match is the final.
 */
package com.example.anushko.handcricket;

public class Finale {
    private static boolean finale;
    Finale() {
        finale = false;
    }
    public static void set(boolean f)
    {
        finale = f;
    }
    public static boolean get()
    {
        return finale;
    }
}
