/*
 * Holds the player's balance, bet, spin statistics and settings, persisted as pretty-printed JSON
 * in casino-mod.json in the Fabric config directory. load reads that file into a new instance, or
 * falls back to defaults and writes them out. save overwrites the file with the current field
 * values.
 */
package com.valtavik;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class CasinoData {
    /**
     * Static, so neither this nor CONFIG_PATH goes into the JSON.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH =
        FabricLoader.getInstance().getConfigDir().resolve("casino-mod.json");

    public long balance = 1000;
    public long currentBet = 10;
    public int betStep = 1;

    public long totalSpins = 0;
    public long totalWins = 0;
    public long totalLosses = 0;
    public long biggestWin = 0;
    public long moneyWon = 0;
    public long moneyLost = 0;

    // Settings
    public boolean soundEnabled = true;
    public boolean animationEnabled = true;
    public float animationSpeed = 1.0f;
    public boolean showParticles = true;

    public void save() {
        try {
            // A failed write is only logged, and the caller gets no signal.
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (IOException e) {
            System.err.println("[CasinoMod] Failed to save config: " + e.getMessage());
        }
    }

    public static CasinoData load() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                String json = Files.readString(CONFIG_PATH);
                CasinoData data = GSON.fromJson(json, CasinoData.class);
                // A file that parses to null, such as an empty one, falls through to defaults, the
                // same as a missing or unreadable file.
                if (data != null) return data;
            }
        } catch (Exception e) {
            System.err.println("[CasinoMod] Failed to load config: " + e.getMessage());
        }
        // Defaults are saved right away, so a bad file is overwritten.
        CasinoData fresh = new CasinoData();
        fresh.save();
        return fresh;
    }
}
