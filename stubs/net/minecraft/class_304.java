// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key until the mod takes them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final int keyCode;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    // Presses every binding of a GLFW key code, as the game does on a key event
    public static void press(int keyCode) {
        for (class_304 binding : ALL) {
            if (binding.keyCode == keyCode) binding.timesPressed++;
        }
    }

    // wasPressed: true once for each press not yet taken
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    // getBoundKeyLocalizedText: GLFW codes of letters and digits are their characters
    public class_2561 method_16007() {
        return class_2561.method_43470(Character.toString(keyCode));
    }

    // Category
    public record class_11900(class_2960 id) {
    }
}
