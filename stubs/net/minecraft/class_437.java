// Stand-in for Minecraft's Screen (class_437): a screen with its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected int field_22789; // width
    protected int field_22790; // height
    protected class_327 field_22793; // textRenderer
    final List<class_4185> children = new ArrayList<>();

    /**
     * The title is dropped, unlike Minecraft's Screen, which keeps it.
     */
    protected class_437(class_2561 title) {
    }

    // init
    protected void method_25426() {
    }

    // addDrawableChild
    protected <T extends class_4185> T method_37063(T button) {
        children.add(button);
        return button;
    }

    // render: the buttons' labels, marked when inactive
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : children) {
            String label = "[" + button.getMessage().getString() + "]" + (button.field_22763 ? "" : " (inactive)");
            context.method_51433(field_22793, label, button.x, button.y, 0xFFFFFFFF, true);
        }
    }

    // tick
    public void method_25393() {
    }

    // removed
    public void method_25432() {
    }

    // shouldPause
    public boolean method_25421() {
        return true;
    }

    public List<class_4185> children() {
        return children;
    }
}
