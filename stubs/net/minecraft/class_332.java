// Stand-in for Minecraft's DrawContext (class_332): fills draw nothing, each text is written as one line.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    // fill
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    // drawText: § and the next character are formatting codes, not shown
    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        out.println(text.replaceAll("§.", ""));
    }
}
