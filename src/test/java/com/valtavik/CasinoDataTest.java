/*
 * Checks that loading survives a corrupt save file: cut-off JSON written to casino-mod.json in the
 * config folder still loads as 1000 balance and zero spins.
 */
package com.valtavik;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

class CasinoDataTest {

    @Test
    void brokenSaveFileFallsBackToDefaults() throws Exception {
        // The text breaks off mid-object, so it cannot parse as JSON.
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("casino-mod.json"), "{ balance: ");
        CasinoData data = CasinoData.load();
        assertEquals(1000, data.balance);
        assertEquals(0, data.totalSpins);
    }
}
