/*
 * Shows a centered settings panel that edits the casino data object shared through
 * CasinoModClient. The setup method computes the panel origin from the screen size and adds five
 * buttons. Four of them change fields on that data object and call save() on every click; the
 * fifth builds a new CasinoScreen. The draw method reads the same object every frame to show
 * statistics, so changes appear at once. guiLeft and guiTop are set only in setup and used by the
 * draw method, so setup must run before the first draw.
 */
package com.valtavik;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CasinoSettingsScreen extends class_437 {
    /**
     * The panel size in pixels; the setup method centers it on the screen using these values.
     */
    private static final int GUI_WIDTH = 280;
    private static final int GUI_HEIGHT = 250;
    private int guiLeft, guiTop;

    /**
     * Colors are ARGB ints, with alpha in the top byte, so COLOR_BG (0xE0) is slightly
     * translucent.
     */
    private static final int COLOR_BG     = 0xE01A1A2E;
    private static final int COLOR_BORDER = 0xFFFFD700;
    private static final int COLOR_BORDER_DARK = 0xFFB8860B;
    private static final int COLOR_GOLD   = 0xFFFFD700;
    private static final int COLOR_WHITE  = 0xFFFFFFFF;
    private static final int COLOR_GRAY   = 0xFFAAAAAA;
    private static final int COLOR_GREEN  = 0xFF44FF44;
    private static final int COLOR_RED    = 0xFFFF4444;

    public CasinoSettingsScreen() {
        super(class_2561.method_43470("Настройки казино"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // With integer division, an 854-wide screen gives (854 - 280) / 2 = 287. A screen narrower
        // than 280 gives a negative origin.
        this.guiLeft = (this.field_22789 - GUI_WIDTH) / 2;
        this.guiTop  = (this.field_22790 - GUI_HEIGHT) / 2;

        // The lambdas below capture this reference. If CasinoModClient.casinoData is replaced
        // while the screen is open, the buttons keep editing the old object.
        CasinoData data = CasinoModClient.casinoData;
        int left = guiLeft + 14;    // left margin inside GUI
        int y = guiTop + 36;

        // === Sound toggle ===
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Звук: " + (data.soundEnabled ? "§aВКЛ" : "§cВЫКЛ")),
            btn -> {
                // The new label must be built exactly like the initial one, or the text would
                // drift after the first click.
                data.soundEnabled = !data.soundEnabled;
                btn.method_25355(class_2561.method_43470("Звук: " + (data.soundEnabled ? "§aВКЛ" : "§cВЫКЛ")));
                data.save();
            })
            .method_46434(left, y, 120, 20)
            .method_46431());
        // The step is the 20 px button height plus a 6 px gap. The animation toggle and the speed
        // button share the next row, at left and left + 126.
        y += 26;

        // === Animation toggle ===
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Анимация: " + (data.animationEnabled ? "§aВКЛ" : "§cВЫКЛ")),
            btn -> {
                data.animationEnabled = !data.animationEnabled;
                btn.method_25355(class_2561.method_43470("Анимация: " + (data.animationEnabled ? "§aВКЛ" : "§cВЫКЛ")));
                data.save();
            })
            .method_46434(left, y, 120, 20)
            .method_46431());

        // === Animation speed ===
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Скорость: " + getSpeedLabel(data.animationSpeed)),
            btn -> {
                // Cycles 0.5 → 1 → 2 → 4 → 0.5. The <= thresholds snap any stored value onto this
                // ladder; for example, 1.5 is above 1.0 but not above 2.0, so it becomes 4.0.
                if (data.animationSpeed <= 0.5f) data.animationSpeed = 1.0f;
                else if (data.animationSpeed <= 1.0f) data.animationSpeed = 2.0f;
                else if (data.animationSpeed <= 2.0f) data.animationSpeed = 4.0f;
                else data.animationSpeed = 0.5f;
                btn.method_25355(class_2561.method_43470("Скорость: " + getSpeedLabel(data.animationSpeed)));
                data.save();
            })
            .method_46434(left + 126, y, 120, 20)
            .method_46431());
        // The larger gap separates the reset button from the toggles. That button ends at guiTop +
        // 118, just above the statistics header.
        y += 36;

        // === Reset statistics ===
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("§cГлобальный сброс"),
            btn -> {
                // Zeroes every counter and restores the starting balance and bet with no
                // confirmation. The statistics below update on the next frame because the draw
                // method rereads data.
                data.totalSpins = 0;
                data.totalWins = 0;
                data.totalLosses = 0;
                data.biggestWin = 0;
                data.moneyWon = 0;
                data.moneyLost = 0;
                data.balance = 1000;
                data.currentBet = 10;
                data.betStep = 10;
                data.save();
            })
            .method_46434(left, y, 140, 20)
            .method_46431());

        // === Back to casino button ===
        y = guiTop + GUI_HEIGHT - 30;
        // A new CasinoScreen is built on each click, so it starts with fresh screen state.
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("← Назад в казино"),
            btn -> class_310.method_1551().method_1507(new CasinoScreen()))
            .method_46434(guiLeft + GUI_WIDTH / 2 - 70, y, 140, 20)
            .method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The full-screen dimming is drawn before the panel so that the panel covers it.
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA000000);

        CasinoData data = CasinoModClient.casinoData;
        int left = guiLeft + 14;

        // === Background ===
        ctx.method_25294(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, COLOR_BG);
        // The outer border is 2 px gold. The inner 1 px dark border is inset by 3, which leaves a
        // 1 px gap of background between them.
        drawBorder(ctx, guiLeft, guiTop, GUI_WIDTH, GUI_HEIGHT, COLOR_BORDER, 2);
        drawBorder(ctx, guiLeft + 3, guiTop + 3, GUI_WIDTH - 6, GUI_HEIGHT - 6, COLOR_BORDER_DARK, 1);

        // === Title ===
        String title = "⚙ Настройки казино";
        // Centers the title: x = guiLeft + (280 - titleW) / 2.
        int titleW = this.field_22793.method_1727(title);
        ctx.method_25294(guiLeft + 5, guiTop + 7, guiLeft + GUI_WIDTH - 5, guiTop + 23, 0x80000000);
        ctx.method_51433(this.field_22793, title, guiLeft + (GUI_WIDTH - titleW) / 2, guiTop + 10, COLOR_GOLD, true);
        ctx.method_25294(guiLeft + 15, guiTop + 24, guiLeft + GUI_WIDTH - 15, guiTop + 25, COLOR_BORDER_DARK);

        // === Statistics section ===
        int sY = guiTop + 86;
        ctx.method_25294(guiLeft + 15, sY, guiLeft + GUI_WIDTH - 15, sY + 1, 0x40FFD700);
        // Places the header at guiTop + 122, below the reset button's bottom edge.
        int statsY = sY + 36;
        ctx.method_51433(this.field_22793, "§6Статистика:", left, statsY, COLOR_GOLD, true);

        statsY += 14;
        ctx.method_51433(this.field_22793, "Всего вращений: §e" + data.totalSpins, left, statsY, COLOR_GRAY, false);
        statsY += 11;
        ctx.method_51433(this.field_22793, "Побед: §a" + data.totalWins + "  §7Проигрышей: §c" + data.totalLosses, left, statsY, COLOR_GRAY, false);
        statsY += 11;
        // The zero-spin guard avoids dividing by zero. 100.0 forces floating-point math, so 3 wins
        // in 8 spins gives "37.5%".
        String winRate = data.totalSpins > 0
            ? String.format("%.1f%%", 100.0 * data.totalWins / data.totalSpins)
            : "—";
        ctx.method_51433(this.field_22793, "Винрейт: §e" + winRate, left, statsY, COLOR_GRAY, false);
        statsY += 11;
        long profit = data.moneyWon - data.moneyLost;
        // Negative profits already carry their own minus sign, so only non-negative values get
        // "+". Zero shows as "+0₽".
        String profitStr = (profit >= 0 ? "§a+" : "§c") + profit + "₽";
        ctx.method_51433(this.field_22793, "Общий профит: " + profitStr, left, statsY, COLOR_GRAY, false);
        statsY += 11;
        ctx.method_51433(this.field_22793, "Макс. выигрыш: §e" + data.biggestWin + "₽", left, statsY, COLOR_GRAY, false);

        // === Key bindings info ===
        int kbY = guiTop + GUI_HEIGHT - 50;
        // Read every frame, so a rebound key shows without reopening the screen.
        String casinoKeyName = CasinoModClient.openCasinoKey.method_16007().getString().toUpperCase();
        String settingsKeyName = CasinoModClient.openSettingsKey.method_16007().getString().toUpperCase();
        ctx.method_51433(this.field_22793, "§7[" + casinoKeyName + "] — Открыть казино", left, kbY, COLOR_GRAY, false);
        ctx.method_51433(this.field_22793, "§7[" + settingsKeyName + "] — Настройки", left + 140, kbY, COLOR_GRAY, false);

        // Called last, so the buttons are painted over the custom panel.
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    /**
     * Draws four filled strips of thickness t inside the rectangle x..x+w, y..y+h. The corners are
     * filled twice.
     */
    private void drawBorder(class_332 ctx, int x, int y, int w, int h, int color, int t) {
        ctx.method_25294(x, y, x + w, y + t, color);
        ctx.method_25294(x, y + h - t, x + w, y + h, color);
        ctx.method_25294(x, y, x + t, y + h, color);
        ctx.method_25294(x + w - t, y, x + w, y + h, color);
    }

    /**
     * Uses the same thresholds as the speed cycle, so the label always matches the stored speed.
     */
    private String getSpeedLabel(float speed) {
        if (speed <= 0.5f) return "§7Медленная";
        if (speed <= 1.0f) return "§eНормальная";
        if (speed <= 2.0f) return "§aБыстрая";
        return "§cМгновенная";
    }

    @Override
    public boolean method_25421() { return false; }
}
