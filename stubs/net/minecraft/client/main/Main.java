// Stand-in for the game's start and Fabric Loader's: creates the client entrypoints that fabric.mod.json lists,
// then feeds the game one command a line from standard input: key K, tick N, click TEXT, render, esc.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class Main {
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        System.setOut(out);

        try (Reader manifest = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(manifest).getAsJsonObject().getAsJsonObject("entrypoints");
            // Only the client list of the one fabric.mod.json on the classpath is read, and each
            // entry must be a plain class name string, whereas Fabric Loader first runs the main
            // entrypoints of every mod and also accepts entries written as objects.
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                Object mod = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                ((ClientModInitializer) mod).onInitializeClient();
            }
        }

        class_310 client = class_310.method_1551();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 2);
            String argument = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "key" -> {
                    // GLFW's codes of letters are their capitals
                    class_304.press(Character.toUpperCase(argument.charAt(0)));
                    client.tick();
                }
                case "tick" -> {
                    for (int i = argument.isEmpty() ? 1 : Integer.parseInt(argument); i > 0; i--) client.tick();
                }
                case "click" -> {
                    class_4185 button = client.field_1755 == null ? null : client.field_1755.children().stream()
                            .filter(b -> b.getMessage().getString().contains(argument)).findFirst().orElse(null);
                    if (button == null) out.println("no button with: " + argument);
                    else button.press();
                }
                case "render" -> {
                    if (client.field_1755 == null) out.println("no screen is open");
                    else client.field_1755.method_25394(new class_332(out), 0, 0, 0f);
                }
                case "esc" -> client.method_1507(null);
                case "" -> { }
                default -> out.println("unknown command: " + line);
            }
        }
    }
}
