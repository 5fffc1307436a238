/*
 * Draws a fixed, centred 280 by 280 panel that lists payout multipliers and odds for slot-symbol
 * combinations, with one button that switches to CasinoScreen. method_25426 computes the panel's
 * top-left corner and places the button, and method_25394 paints everything relative to that
 * corner, so it depends on method_25426 having run first. Every odds figure and multiplier is a
 * literal string, not computed here.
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
public class CasinoChancesScreen extends class_437 {
    private static final int GUI_WIDTH  = 280;
    private static final int GUI_HEIGHT = 280;

    private int guiLeft;
    private int guiTop;

    public CasinoChancesScreen() {
        super(class_2561.method_43470("Шансы выпадения"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the panel: with a width of 480, guiLeft is (480 - 280) / 2 = 100. A screen
        // narrower than 280 gives a negative value, and the panel overhangs the left edge.
        guiLeft = (field_22789  - GUI_WIDTH)  / 2;
        guiTop  = (field_22790 - GUI_HEIGHT) / 2;

        // The button sits 30 pixels above the panel's bottom edge, below the last text row at
        // guiTop + 198. Its x of GUI_WIDTH/2 - 70 with a width of 140 centres it.
        int currentY = this.guiTop + GUI_HEIGHT - 30;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("← Назад в казино"), (b) -> {
            // Builds a new CasinoScreen on each click instead of reusing an earlier instance.
            class_310.method_1551().method_1507(new CasinoScreen());
        }).method_46434(this.guiLeft + GUI_WIDTH/2 - 70, currentY, 140, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Dims the whole screen first and then fills the panel, because later draws land on top.
        context.method_25294(0, 0, field_22789, field_22790, 0xAA000000);
        context.method_25294(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, 0xE01A1A2E);

        int colorBorder = 0xFFFFD700;
        // Four 2-pixel gold bands run along the top, bottom, left and right edges, inside the
        // panel bounds, so they cover the edge of its fill.
        context.method_25294(guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + 2, colorBorder);
        context.method_25294(guiLeft, guiTop + GUI_HEIGHT - 2, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, colorBorder);
        context.method_25294(guiLeft, guiTop, guiLeft + 2, guiTop + GUI_HEIGHT, colorBorder);
        context.method_25294(guiLeft + GUI_WIDTH - 2, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, colorBorder);

        String title = "📊 Шансы комбинаций";
        int tw = field_22793.method_1727(title);
        // Centred by measuring the text, so a 100-pixel title starts at guiLeft + 90.
        context.method_51433(field_22793, title, guiLeft + (GUI_WIDTH - tw) / 2, guiTop + 10, 0xFFFFD700, true);

        // Rows step down from guiTop + 30: 10 pixels between odds lines, 12 after a heading, and
        // 14 before and 8 after each divider.
        int cy = guiTop + 30;
        int left = guiLeft + 15;
        context.method_51433(field_22793, "Всего возможных комбинаций: 9261 (21x21x21)", left, cy, 0xFFAAAAAA, false);
        cy += 14;
        context.method_25294(left, cy, guiLeft + GUI_WIDTH - 15, cy + 1, 0x40FFD700);
        cy += 8;

        context.method_51433(field_22793, "§eТочное совпадение 3 символов:", left, cy, 0xFFFFFFFF, false);
        cy += 12;
        context.method_51433(field_22793, "❼❼❼ (x100) — 0.01% (1 из 9261)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "💎💎💎 (x25)  — 0.08% (1 из 1158)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🔔🔔🔔 (x10)  — 0.29% (1 из 343)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🍇🍇🍇 (x5)   — 0.69% (1 из 145)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🍋🍋🍋 (x3)   — 1.35% (1 из 74)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🍒🍒🍒 (x2)   — 2.33% (1 из 43)", left, cy, 0xFFAAAAAA, false);
        cy += 14;
        context.method_25294(left, cy, guiLeft + GUI_WIDTH - 15, cy + 1, 0x40FFD700);
        cy += 8;

        context.method_51433(field_22793, "§eСовпадение 2 любых символов:", left, cy, 0xFFFFFFFF, false);
        cy += 12;
        context.method_51433(field_22793, "❼❼  (x5)    — 0.64% (1 из 154)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "💎💎  (x3)    — 2.46% (1 из 41)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🔔🔔  (x2)    — 5.25% (1 из 19)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🍇🍇  (x1.5)  — 8.81% (1 из 11)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🍋🍋  (x1)    — 12.96% (1 из 8)", left, cy, 0xFFAAAAAA, false);
        cy += 10;
        context.method_51433(field_22793, "🍒🍒  (x0.5)  — 17.49% (1 из 6)", left, cy, 0xFFAAAAAA, false);
        cy += 14;

        // Runs last so the base drawing is not hidden under the panel fill.
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
