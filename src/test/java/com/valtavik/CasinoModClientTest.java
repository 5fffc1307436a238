/*
 * Drives the mod the way the client does: it presses bound keys, runs client ticks and presses
 * screen buttons, then checks CasinoData fields and the text the open screen draws. The mod is
 * initialized once for the class, which registers its key bindings and its end-of-tick listener.
 * Before each test, any open screen is closed and a fresh CasinoData is installed as the mod's
 * shared static state. Sounds and drawn text both go to System.out, so the tests swap System.out
 * for a buffer and search what was printed.
 */
package com.valtavik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Игра через мод так, как его подключает клиент: клавиши, тики и кнопки.
 */
class CasinoModClientTest {
    /**
     * One client instance is shared by every test, so a screen left open by one test would carry
     * into the next; freshData closes it.
     */
    private static final class_310 client = class_310.method_1551();
    private CasinoData data;

    @BeforeAll
    static void initializeMod() {
        // Runs once, because bindings go into a static list and tick listeners are only ever
        // added; a second call would give each key a second binding and each tick a second
        // listener.
        new CasinoModClient().onInitializeClient();
    }

    @BeforeEach
    void freshData() {
        client.method_1507(null);
        // Both the test field and the mod's static point at the same object, so the assertions
        // read exactly what the mod changes.
        data = CasinoModClient.casinoData = new CasinoData();
    }

    /**
     * The char widens to its code, 'K' to 75, which is also the GLFW code for K. The press is only
     * counted; the mod's end-of-tick listener takes it during the tick.
     */
    private static void press(char key) {
        class_304.press(key);
        client.tick();
    }

    /**
     * Each tick first ticks the open screen, then fires the end-of-tick listeners. The tests use
     * 80 ticks as enough for a spin to settle.
     */
    private static void ticks(int count) {
        for (int i = 0; i < count; i++) client.tick();
    }

    /**
     * Returns the first child whose label contains the text, so a partial label such as "Шаг" is
     * enough. If no child matches, orElseThrow fails the test.
     */
    private static class_4185 button(String label) {
        return client.field_1755.children().stream()
                .filter(b -> b.getMessage().getString().contains(label)).findFirst().orElseThrow();
    }

    /**
     * System.out is restored in finally even if the action throws. Autoflush makes each println
     * reach the buffer at once.
     */
    private static String output(Runnable action) {
        PrintStream console = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    private static String render() {
        // System.out is read inside the lambda, after output has swapped it, so the draw context
        // writes into the buffer.
        return output(() -> client.field_1755.method_25394(new class_332(System.out), 0, 0, 0f));
    }

    @Test
    void keysOpenScreensOnlyWhileNoneIsOpen() {
        // K opens the casino screen and J opens settings only while no screen is open; otherwise
        // the current screen stays.
        press('K');
        assertInstanceOf(CasinoScreen.class, client.field_1755);
        press('J');
        assertInstanceOf(CasinoScreen.class, client.field_1755);

        client.method_1507(null);
        press('J');
        assertInstanceOf(CasinoSettingsScreen.class, client.field_1755);
        press('K');
        assertInstanceOf(CasinoSettingsScreen.class, client.field_1755);
    }

    @Test
    void spinTakesTheBetThenPaysTheResultAndSavesIt() {
        press('K');
        // До первого выигрыша и первого проигрыша
        for (int spins = 1; spins <= 40 && (data.totalWins == 0 || data.totalLosses == 0); spins++) {
            long won = data.moneyWon;
            button("КРУТИТЬ").press();
            // The bet is taken on the press itself. For example, on spin 3 with 20 already won:
            // 1000 - 30 + 20 = 990.
            assertEquals(1000 - 10 * spins + won, data.balance);

            ticks(80);
            assertEquals(spins, data.totalSpins);
            assertEquals(spins, data.totalWins + data.totalLosses);
            assertEquals(1000 - 10 * spins + data.moneyWon, data.balance);

            String screen = render();
            assertTrue(screen.contains("Баланс: " + data.balance + "₽"), screen);
            // A win shows its gain from this spin as "+N₽"; otherwise the 10₽ loss line is shown.
            assertTrue(screen.contains(data.moneyWon > won ? "+" + (data.moneyWon - won) + "₽" : "Проигрыш -10₽"), screen);
        }
        assertTrue(data.totalWins > 0 && data.totalLosses > 0);

        // Экран закрыт во время вращения: результат всё равно выплачен и сохранён
        button("КРУТИТЬ").press();
        // Closing the screen during a spin must still settle it: the counters balance and the
        // payout is already in the balance.
        client.method_1507(null);
        assertEquals(data.totalSpins, data.totalWins + data.totalLosses);
        assertEquals(1000 - 10 * data.totalSpins + data.moneyWon, data.balance);

        // Loads the file again to check that balance and spin count were written.
        CasinoData saved = CasinoData.load();
        assertEquals(data.balance, saved.balance);
        assertEquals(data.totalSpins, saved.totalSpins);
    }

    @Test
    void spinWithoutEnoughMoney() {
        // With no money the press is refused: the villager "no" sound is printed and nothing
        // changes.
        data.balance = 0;
        press('K');
        String sounds = output(() -> button("КРУТИТЬ").press());
        assertTrue(sounds.contains("minecraft:entity.villager.no"), sounds);
        assertEquals(0, data.balance);
        assertEquals(0, data.totalSpins);

        // A balance of 5 below the bet of 10 lowers the bet to 5 and spins it, leaving 0.
        data.balance = 5;
        button("КРУТИТЬ").press();
        assertEquals(5, data.currentBet);
        assertEquals(0, data.balance);
        assertEquals(1, data.totalSpins);
    }

    @Test
    void betControls() {
        press('K');
        class_4185 step = button("Шаг");
        // The step cycles 10, 100, 1000, 1, and the label follows each value.
        for (int expected : new int[] {10, 100, 1000, 1}) {
            step.press();
            assertEquals(expected, data.betStep);
            assertEquals("Шаг: " + expected, step.getMessage().getString());
        }

        // Three presses set the step to 1000. ▶ then takes the bet from 10 to 1000 and a second
        // press keeps it at 1000. ◀ drops it to 1, and a second press keeps it at 1.
        step.press();
        step.press();
        step.press();
        button("▶").press();
        assertEquals(1000, data.currentBet);
        button("▶").press();
        assertEquals(1000, data.currentBet);
        button("◀").press();
        assertEquals(1, data.currentBet);
        button("◀").press();
        assertEquals(1, data.currentBet);

        // While a spin runs, all four controls are inactive, so pressing ▶ does nothing. They come
        // back once the spin settles.
        button("КРУТИТЬ").press();
        for (String label : new String[] {"КРУТИТЬ", "Шаг", "▶", "◀"}) {
            assertFalse(button(label).field_22763, label);
        }
        button("▶").press();
        assertEquals(1, data.currentBet);
        ticks(80);
        assertTrue(button("КРУТИТЬ").field_22763);
    }

    @Test
    void chancesScreenAndBack() {
        press('K');
        // 📊 opens the chances screen, and Назад returns to the casino screen.
        button("📊").press();
        assertInstanceOf(CasinoChancesScreen.class, client.field_1755);
        assertTrue(render().contains("Шансы комбинаций"));
        button("Назад").press();
        assertInstanceOf(CasinoScreen.class, client.field_1755);
    }

    @Test
    void settings() {
        press('J');
        // Toggles sound and animation off. With animation off, one spin settles within 6 ticks and
        // prints no sound.
        button("Звук").press();
        button("Анимация").press();
        assertFalse(data.soundEnabled);
        button("Назад").press();

        String sounds = output(() -> {
            button("КРУТИТЬ").press();
            ticks(6);
        });
        assertEquals("", sounds);
        assertEquals(1, data.totalWins + data.totalLosses);

        button("⚙").press();
        class_4185 speed = button("Скорость");
        // From Нормальная, each press moves the speed to the next label, and four presses come
        // back around.
        for (String expected : new String[] {"Быстрая", "Мгновенная", "Медленная", "Нормальная"}) {
            speed.press();
            assertTrue(speed.getMessage().getString().endsWith(expected), expected);
        }

        // Global reset restores the balance, bet and step, and zeroes every counter. The settings
        // screen then shows zero total spins.
        button("Глобальный сброс").press();
        assertEquals(1000, data.balance);
        assertEquals(10, data.currentBet);
        assertEquals(10, data.betStep);
        assertEquals(0, data.totalSpins + data.totalWins + data.totalLosses + data.moneyWon + data.moneyLost + data.biggestWin);
        assertTrue(render().contains("Всего вращений: 0"));
    }
}
