// Stand-in for Minecraft's MinecraftClient (class_310): the open screen, the sound manager and the client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755; // currentScreen
    private final class_1144 soundManager = new class_1144();
    private final class_327 textRenderer = new class_327();

    // getInstance
    public static class_310 method_1551() {
        return INSTANCE;
    }

    // setScreen: the open screen is removed first; a window scaled to 640 x 360; null closes the screen
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // Null leaves no screen here; Minecraft opens the title screen when no world is loaded.
        if (screen == null) return;
        screen.field_22789 = 640;
        screen.field_22790 = 360;
        screen.field_22793 = textRenderer;
        screen.children.clear();
        screen.method_25426();
    }

    // getSoundManager
    public class_1144 method_1483() {
        return soundManager;
    }

    // One client tick: the open screen, then Fabric API's end of tick
    public void tick() {
        if (field_1755 != null) field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
