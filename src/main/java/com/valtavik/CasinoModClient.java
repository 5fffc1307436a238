/*
 * Acts as the client entry point. It loads CasinoData once into a static field that other code
 * reads and registers the K and J key bindings under one category. At the end of every client
 * tick, presses of those keys open CasinoScreen or CasinoSettingsScreen.
 */
package com.valtavik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CasinoModClient implements ClientModInitializer {
    public static class_304 openCasinoKey;
    public static class_304 openSettingsKey;
    public static CasinoData casinoData;

    @Override
    public void onInitializeClient() {
        casinoData = CasinoData.load();

        class_304.class_11900 CATEGORY = new class_304.class_11900(class_2960.method_60655("casino-mod", "category"));
        openCasinoKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.casino-mod.open_casino",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                CATEGORY
        ));

        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.casino-mod.open_settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                CATEGORY
        ));

        // Loops while method_1436 returns true. A screen opens only when client.field_1755 is
        // null, so a press made while it is set opens nothing.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openCasinoKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new CasinoScreen());
                }
            }
            // Within each tick, the casino key is handled before the settings key.
            while (openSettingsKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new CasinoSettingsScreen());
                }
            }
        });
    }
}
