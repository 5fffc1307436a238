/*
 * A client-side slot machine screen: three reels, bet controls, a result banner, and a balance and
 * statistics panel, all backed by the shared CasinoData object in CasinoModClient.casinoData. The
 * spin button calls startSpin, which takes the stake, gets the whole outcome from SlotMachine.spin
 * up front, and gives each reel its own stop tick. method_25393 then scrolls random symbols each
 * tick and lands each reel on its precomputed symbol. Once all three reels have stopped, it pays
 * out, updates the counters and saves. method_25394 only reads the shared fields (reelDisplay,
 * reelStopped, lastResult, resultDisplayTicks, flashAlpha), so the animation state lives entirely
 * in this object.
 */
package com.valtavik;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Marked client-only, so the class is meant to load only in a client environment.
 */
@Environment(EnvType.CLIENT)
public class CasinoScreen extends class_437 {

    // === Размеры GUI ===
    private static final int GUI_WIDTH = 320;
    private static final int GUI_HEIGHT = 260;
    /**
     * Top-left corner of the 320x260 panel, recomputed on every init; every draw call and button
     * position is an offset from these two values.
     */
    private int guiLeft;
    private int guiTop;

    // === Барабаны ===
    private static final int REEL_COUNT = 3;
    private static final int REEL_WIDTH = 64;
    private static final int REEL_HEIGHT = 70;
    private static final int REEL_GAP = 12;

    // === Состояние анимации ===
    private boolean spinning = false;
    private int spinTicks = 0;
    /**
     * Overwritten by startSpin on every spin; method_25432 also reads it to push an unfinished
     * spin past every stop tick.
     */
    private int maxSpinTicks = 60; // Базовое значение, зависит от animationSpeed
    private int[] reelStopTick = new int[REEL_COUNT]; // На каком тике каждый барабан останавливается
    private boolean[] reelStopped = new boolean[REEL_COUNT];

    // === Текущие символы барабанов (3 символа для каждого барабана — верхний, центральный, нижний) ===
    private final SlotMachine.Symbol[][] reelDisplay = new SlotMachine.Symbol[REEL_COUNT][3];
    /**
     * Filled from lastResult before the animation starts; method_25393 copies each entry into the
     * middle row when its reel stops, so the center line always ends on the real result.
     */
    private final SlotMachine.Symbol[] finalSymbols = new SlotMachine.Symbol[REEL_COUNT];

    // === Результат ===
    private SlotMachine.SpinResult lastResult = null;
    /**
     * Counts down from RESULT_DISPLAY_DURATION once a spin settles; while it is above zero, the
     * banner and the center-symbol highlight are drawn.
     */
    private int resultDisplayTicks = 0;
    private static final int RESULT_DISPLAY_DURATION = 80;
    /**
     * Moves between 0 and 1 in steps of 0.05 while a result is shown, and is not reset between
     * spins, so a new banner starts from wherever the last one left off.
     */
    private float flashAlpha = 0f;
    private boolean flashDirection = true;

    // === Кнопки ===
    private class_4185 spinButton;
    private class_4185 betUpButton;
    private class_4185 betDownButton;
    private class_4185 stepButton;

    // === Цвета ===
    private static final int COLOR_BG_DARK = 0xE01A1A2E;
    private static final int COLOR_BG_MID = 0xF02D3325;
    private static final int COLOR_GOLD = 0xFFFFD700;
    private static final int COLOR_GOLD_DARK = 0xFFB8860B;
    private static final int COLOR_RED = 0xFFFF4444;
    private static final int COLOR_GREEN = 0xFF44FF44;
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_GRAY = 0xFFAAAAAA;
    private static final int COLOR_REEL_BG = 0xFF0D0D1A;
    private static final int COLOR_REEL_BORDER = 0xFFFFD700;
    private static final int COLOR_JACKPOT = 0xFFFF00FF;

    public CasinoScreen() {
        super(class_2561.method_43470("Казино — Однорукий Бандит"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centers the panel in the screen; for example, a width of 480 gives guiLeft = (480 - 320)
        // / 2 = 80.
        guiLeft = (this.field_22789 - GUI_WIDTH) / 2;
        guiTop = (this.field_22790 - GUI_HEIGHT) / 2;

        // The button lambdas below capture this reference once per init, while refreshButtons,
        // startSpin and the tick read CasinoModClient.casinoData again on every call.
        CasinoData data = CasinoModClient.casinoData;

        // Инициализируем барабаны случайными начальными символами (один раз: init повторяется при смене размера окна)
        for (int r = 0; r < REEL_COUNT && reelDisplay[r][0] == null; r++) {
            for (int row = 0; row < 3; row++) {
                reelDisplay[r][row] = SlotMachine.spinReel();
            }
            reelStopped[r] = true;
        }

        // === Кнопки ===
        int buttonY = guiTop + GUI_HEIGHT - 32;
        int centerX = guiLeft + GUI_WIDTH / 2;

        // Кнопка уменьшения ставки
        betDownButton = class_4185.method_46430(
                class_2561.method_43470("◀ -" + data.betStep),
                button -> {
                    // The bet never drops below 1; with a bet of 50 and a step of 100, this gives
                    // 1 rather than -50.
                    data.currentBet = Math.max(1, data.currentBet - data.betStep);
                    data.save();
                    refreshButtons();
                }).method_46434(centerX - 154, buttonY, 52, 20).method_46431();
        method_37063(betDownButton);

        // Кнопка шага
        stepButton = class_4185.method_46430(
                class_2561.method_43470("Шаг: " + data.betStep),
                button -> {
                    // Cycles the step 1 → 10 → 100 → 1000 → 1; any other stored value falls back
                    // to 1.
                    if (data.betStep == 1) data.betStep = 10;
                    else if (data.betStep == 10) data.betStep = 100;
                    else if (data.betStep == 100) data.betStep = 1000;
                    else data.betStep = 1;
                    data.save();
                    refreshButtons();
                }).method_46434(centerX - 98, buttonY, 54, 20).method_46431();
        method_37063(stepButton);

        // Кнопка СПИН
        spinButton = class_4185.method_46430(
                class_2561.method_43470("🎰 КРУТИТЬ"),
                button -> startSpin()
        ).method_46434(centerX - 40, buttonY - 2, 80, 24).method_46431();
        method_37063(spinButton);

        // Кнопка увеличения ставки
        betUpButton = class_4185.method_46430(
                class_2561.method_43470("+" + data.betStep + " ▶"),
                button -> {
                    // With a balance of 250, a bet of 200 and a step of 100, 300 exceeds the
                    // balance, so the bet becomes 250; if the bet already equals or exceeds the
                    // balance, it stays unchanged.
                    if (data.currentBet + data.betStep <= data.balance) {
                        data.currentBet += data.betStep;
                    } else if (data.balance > data.currentBet) {
                        // Ставим всё что есть
                        data.currentBet = data.balance;
                    }
                    data.save();
                    refreshButtons();
                }).method_46434(centerX + 44, buttonY, 52, 20).method_46431();
        method_37063(betUpButton);

        // Кнопка настроек
        class_4185 settingsBtn = class_4185.method_46430(
                class_2561.method_43470("⚙"),
                button -> class_310.method_1551().method_1507(new CasinoSettingsScreen())
        ).method_46434(centerX + 134, buttonY, 20, 20).method_46431();
        method_37063(settingsBtn);

        // Кнопка инфо (таблица шансов)
        class_4185 infoBtn = class_4185.method_46430(
                class_2561.method_43470("📊"),
                button -> class_310.method_1551().method_1507(new CasinoChancesScreen())
        ).method_46434(guiLeft + GUI_WIDTH - 24, guiTop + 6, 18, 18).method_46431();
        method_37063(infoBtn);
    }

    private void refreshButtons() {
        CasinoData data = CasinoModClient.casinoData;
        // Labels include betStep, so they are rebuilt here after any step change rather than
        // keeping the text set at creation.
        betDownButton.method_25355(class_2561.method_43470("◀ -" + data.betStep));
        betUpButton.method_25355(class_2561.method_43470("+" + data.betStep + " ▶"));
        stepButton.method_25355(class_2561.method_43470("Шаг: " + data.betStep));

        // Блокируем кнопки во время анимации
        spinButton.field_22763 = !spinning;
        betUpButton.field_22763 = !spinning;
        betDownButton.field_22763 = !spinning;
        stepButton.field_22763 = !spinning;
    }

    private void startSpin() {
        // Ignores clicks while a spin is running; the disabled spin button covers the normal case,
        // and this guards direct calls.
        if (spinning) return;

        CasinoData data = CasinoModClient.casinoData;

        // Проверяем минимальную ставку
        if (data.currentBet <= 0) {
            data.currentBet = 1;
        }

        // Проверяем баланс
        if (data.balance < data.currentBet) {
            if (data.balance <= 0) {
                // Звук невозможности
                if (data.soundEnabled) {
                    playSound(class_3417.field_15008, 1.0f, 0.8f);
                }
                return;
            }
            // Ставим всё
            data.currentBet = data.balance;
        }

        // Списываем ставку
        data.balance -= data.currentBet;
        data.totalSpins++;
        data.moneyLost += data.currentBet;

        // Просчитываем результат
        lastResult = SlotMachine.spin(data.currentBet);
        finalSymbols[0] = lastResult.reel1;
        finalSymbols[1] = lastResult.reel2;
        finalSymbols[2] = lastResult.reel3;

        // Настраиваем анимацию
        float speed = data.animationEnabled ? data.animationSpeed : 100.0f;
        maxSpinTicks = (int) (60.0f / speed);
        // Six ticks is the floor, so even the fastest setting leaves room for three staggered
        // stops.
        if (maxSpinTicks < 6) maxSpinTicks = 6;

        spinning = true;
        spinTicks = 0;
        resultDisplayTicks = 0;

        // Каждый барабан останавливается в разное время
        for (int i = 0; i < REEL_COUNT; i++) {
            reelStopped[i] = false;
            // Reels stop at 50%, 70% and 90% of maxSpinTicks; with 60 that is ticks 30, 42 and 54,
            // and with 6 it is 3, 4 and 5.
            reelStopTick[i] = (int) (maxSpinTicks * (0.5 + i * 0.2)); // Растянуть остановку
        }

        // Disables the bet and spin buttons now that spinning is true.
        refreshButtons();

        // Звук начала вращения
        if (data.soundEnabled) {
            playSound(class_3417.field_15204.comp_349(), 1.0f, 0.8f);
        }
    }

    @Override
    public void method_25393() {
        super.method_25393();
        CasinoData data = CasinoModClient.casinoData;

        // The spin ends when the last reel lands, not when spinTicks reaches maxSpinTicks, since
        // every stop tick is below that value.
        if (spinning) {
            spinTicks++;

            // Обновляем барабаны
            for (int r = 0; r < REEL_COUNT; r++) {
                if (!reelStopped[r]) {
                    // Анимация — случайные символы
                    if (spinTicks % 2 == 0) {
                        reelDisplay[r][2] = reelDisplay[r][1];
                        reelDisplay[r][1] = reelDisplay[r][0];
                        reelDisplay[r][0] = SlotMachine.spinReel();
                    }

                    // Проверяем, нужно ли остановить
                    if (spinTicks >= reelStopTick[r]) {
                        reelStopped[r] = true;
                        reelDisplay[r][1] = finalSymbols[r];
                        reelDisplay[r][0] = SlotMachine.spinReel();
                        reelDisplay[r][2] = SlotMachine.spinReel();

                        // Звук остановки барабана
                        if (data.soundEnabled) {
                            // Pitch rises per reel, 1.0, 1.2 and 1.4, so the three stops sound
                            // like a rising sequence.
                            playSound(class_3417.field_14793.comp_349(), 0.7f, 1.0f + r * 0.2f);
                        }
                    }
                }
            }

            // Все остановились?
            if (reelStopped[0] && reelStopped[1] && reelStopped[2]) {
                spinning = false;
                resultDisplayTicks = RESULT_DISPLAY_DURATION;

                // Обрабатываем результат
                if (lastResult.isWin) {
                    // The full winnings are credited because the stake was already taken in
                    // startSpin; a x2 win on a bet of 100 nets +100.
                    data.balance += lastResult.winnings;
                    data.totalWins++;
                    data.moneyWon += lastResult.winnings;
                    if (lastResult.winnings > data.biggestWin) {
                        data.biggestWin = lastResult.winnings;
                    }

                    // Звук выигрыша
                    if (data.soundEnabled) {
                        // Jackpots get the loudest sound; any other win with a multiplier of at
                        // least 5 uses the same sound, quieter and higher.
                        if (lastResult.isJackpot) {
                            playSound(class_3417.field_15195, 1.0f, 1.0f);
                        } else if (lastResult.multiplier >= 5.0) {
                            playSound(class_3417.field_15195, 0.8f, 1.2f);
                        } else {
                            playSound(class_3417.field_14709, 0.8f, 1.2f);
                        }
                    }
                } else {
                    data.totalLosses++;
                    // Ставка уже списана, просто звук проигрыша
                    if (data.soundEnabled) {
                        playSound(class_3417.field_15008, 1.0f, 0.8f);
                    }
                }

                // Saves once per spin, after the payout, so stored data never reflects a debited
                // but unresolved spin unless the screen closes first.
                data.save();
                refreshButtons();
            }
        }

        // Мигание результата
        if (resultDisplayTicks > 0) {
            resultDisplayTicks--;
            if (flashDirection) {
                flashAlpha += 0.05f;
                if (flashAlpha >= 1.0f) flashDirection = false;
            } else {
                flashAlpha -= 0.05f;
                if (flashAlpha <= 0.0f) flashDirection = true;
            }
        }
    }

    /**
     * Draw order is dim overlay, panel, reels, payline markers, status text, balance panel, payout
     * table, then the superclass call, which draws the buttons on top.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Затемнение фона
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA000000);

        CasinoData data = CasinoModClient.casinoData;

        // === Основная рамка казино ===
        drawGradientRect(context, guiLeft, guiTop, guiLeft + GUI_WIDTH, guiTop + GUI_HEIGHT, COLOR_BG_DARK, COLOR_BG_MID);

        // Золотая рамка
        drawBorder(context, guiLeft, guiTop, GUI_WIDTH, GUI_HEIGHT, COLOR_GOLD, 2);

        // Внутренняя декоративная рамка
        drawBorder(context, guiLeft + 4, guiTop + 4, GUI_WIDTH - 8, GUI_HEIGHT - 8, COLOR_GOLD_DARK, 1);

        // === Заголовок ===
        String title = "★ ОДНОРУКИЙ БАНДИТ ★";
        // Фон заголовка
        context.method_25294(guiLeft + 6, guiTop + 8, guiLeft + GUI_WIDTH - 6, guiTop + 26, 0x80000000);
        drawCenteredString(context, title, guiLeft + GUI_WIDTH / 2, guiTop + 12, COLOR_GOLD);

        // === Разделитель ===
        context.method_25294(guiLeft + 20, guiTop + 27, guiLeft + GUI_WIDTH - 20, guiTop + 28, COLOR_GOLD_DARK);

        // === Барабаны ===
        int reelsStartX = guiLeft + (GUI_WIDTH - (REEL_COUNT * REEL_WIDTH + (REEL_COUNT - 1) * REEL_GAP)) / 2;
        int reelsY = guiTop + 36;

        for (int r = 0; r < REEL_COUNT; r++) {
            int rx = reelsStartX + r * (REEL_WIDTH + REEL_GAP);
            drawReel(context, rx, reelsY, r);
        }

        // === Центральная линия (показывает выигрышную комбинацию) ===
        int highlightY = reelsY + REEL_HEIGHT / 3;
        int highlightH = REEL_HEIGHT / 3;
        int totalReelWidth = REEL_COUNT * REEL_WIDTH + (REEL_COUNT - 1) * REEL_GAP;

        // Стрелки указателей
        context.method_25294(reelsStartX - 10, highlightY + highlightH / 2 - 2,
                reelsStartX - 2, highlightY + highlightH / 2 + 2, COLOR_GOLD);
        context.method_25294(reelsStartX + totalReelWidth + 2, highlightY + highlightH / 2 - 2,
                reelsStartX + totalReelWidth + 10, highlightY + highlightH / 2 + 2, COLOR_GOLD);

        // === Рамка выигрышной линии ===
        drawBorder(context, reelsStartX - 2, highlightY - 1, totalReelWidth + 4, highlightH + 2, 0x80FFD700, 1);

        // === Результат ===
        int resultY = reelsY + REEL_HEIGHT + 8;
        // Shows the result banner while the countdown runs, otherwise a hint when idle, or the
        // spinning text mid-spin.
        if (resultDisplayTicks > 0 && lastResult != null) {
            drawResultBanner(context, resultY);
        } else if (!spinning) {
            // Подсказка
            String hint = "Нажмите КРУТИТЬ для игры";
            drawCenteredString(context, hint, guiLeft + GUI_WIDTH / 2, resultY + 4, COLOR_GRAY);
        } else {
            // Во время вращения
            String spinningText = "Барабаны крутятся...";
            drawCenteredString(context, spinningText, guiLeft + GUI_WIDTH / 2, resultY + 4, COLOR_GOLD);
        }

        // === Баланс панель ===
        int balanceY = resultY + 24;
        context.method_25294(guiLeft + 10, balanceY, guiLeft + GUI_WIDTH - 10, balanceY + 36, 0x60000000);
        drawBorder(context, guiLeft + 10, balanceY, GUI_WIDTH - 20, 36, 0x40FFD700, 1);

        // Левая часть: Баланс
        String balText = "Баланс: " + formatMoney(data.balance) + "₽";
        // Balance is green at zero or above and red only if it goes negative.
        int balColor = data.balance >= 0 ? COLOR_GREEN : COLOR_RED;
        context.method_51433(this.field_22793, balText, guiLeft + 18, balanceY + 4, balColor, true);

        // Ставка
        String betText = "Ставка: " + formatMoney(data.currentBet) + "₽";
        context.method_51433(this.field_22793, betText, guiLeft + 18, balanceY + 16, COLOR_GOLD, true);

        // Правая часть: Статистика
        String winsText = "W:" + data.totalWins + " L:" + data.totalLosses;
        // Text is measured so its right edge sits 18 pixels inside the panel edge.
        int winsW = this.field_22793.method_1727(winsText);
        context.method_51433(this.field_22793, winsText, guiLeft + GUI_WIDTH - 18 - winsW, balanceY + 4, COLOR_GRAY, true);

        // Прибыль/убыток
        long profit = data.moneyWon - data.moneyLost;
        String profitText = "Профит: " + formatMoney(profit) + "₽";
        int profitColor = profit >= 0 ? COLOR_GREEN : COLOR_RED;
        int profitW = this.field_22793.method_1727(profitText);
        context.method_51433(this.field_22793, profitText, guiLeft + GUI_WIDTH - 18 - profitW, balanceY + 16, profitColor, true);

        // === Таблица выплат ===
        int payoutY = balanceY + 40;
        drawPayoutTable(context, guiLeft + 10, payoutY);

        // Рендерим кнопки
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Draws one reel from reelDisplay[reelIndex]; every row must be non-null, which init's seeding
     * ensures before the first render.
     */
    private void drawReel(class_332 context, int x, int y, int reelIndex) {
        // Фон барабана
        context.method_25294(x, y, x + REEL_WIDTH, y + REEL_HEIGHT, COLOR_REEL_BG);

        // Рамка барабана
        drawBorder(context, x, y, REEL_WIDTH, REEL_HEIGHT, COLOR_REEL_BORDER, 1);

        // Рендерим 3 символа (верхний и нижний приглушены, центральный ярче)
        int symbolSpacing = REEL_HEIGHT / 3;
        for (int row = 0; row < 3; row++) {
            SlotMachine.Symbol sym = reelDisplay[reelIndex][row];
            String emoji = sym.emoji;

            // With 23-pixel rows, each line of text starts 7 pixels into its row, so the middle
            // symbol is drawn at y + 30.
            int ey = y + row * symbolSpacing + (symbolSpacing - 9) / 2;

            // Цвет символа
            int color;
            if (row == 1) {
                // Центральный — ярче
                color = COLOR_WHITE;
            } else {
                // Боковые — приглушены
                color = 0xFF666666;
            }

            // При остановке подсвечиваем центральный символ
            if (row == 1 && reelStopped[reelIndex] && resultDisplayTicks > 0 && lastResult != null) {
                if (lastResult.isWin) {
                    int highlightColor = lastResult.isJackpot ? blendColor(COLOR_JACKPOT, COLOR_GOLD, flashAlpha) : blendColor(COLOR_GREEN, COLOR_GOLD, flashAlpha);
                    // Keeps the RGB of the pulsing color but forces alpha to 0x40, giving a faint
                    // tinted band behind the middle symbol.
                    context.method_25294(x + 1, y + symbolSpacing, x + REEL_WIDTH - 1, y + symbolSpacing * 2, 0x40000000 | (highlightColor & 0x00FFFFFF));
                    color = highlightColor;
                }
            }

            // Центрируем эмодзи
            int emojiWidth = this.field_22793.method_1727(emoji);
            int ex = x + (REEL_WIDTH - emojiWidth) / 2;
            context.method_51433(this.field_22793, emoji, ex, ey, color, true);
        }

        // Разделительные линии между строками
        context.method_25294(x + 2, y + symbolSpacing, x + REEL_WIDTH - 2, y + symbolSpacing + 1, 0x40FFD700);
        context.method_25294(x + 2, y + symbolSpacing * 2, x + REEL_WIDTH - 2, y + symbolSpacing * 2 + 1, 0x40FFD700);
    }

    private void drawResultBanner(class_332 context, int y) {
        int cx = guiLeft + GUI_WIDTH / 2;
        if (lastResult.isWin) {
            // Мигающий фон
            int bannerColor;
            if (lastResult.isJackpot) {
                bannerColor = COLOR_JACKPOT;
            } else {
                bannerColor = COLOR_GREEN;
            }
            // Banner background alpha runs from 0 to 64 as flashAlpha goes from 0 to 1.
            int bgAlpha = (int) (flashAlpha * 0x40);
            context.method_25294(guiLeft + 20, y, guiLeft + GUI_WIDTH - 20, y + 18, (bgAlpha << 24) | (bannerColor & 0x00FFFFFF));

            String winText;
            if (lastResult.isJackpot) {
                winText = "★ ДЖЕКПОТ! +" + formatMoney(lastResult.winnings) + "₽ (x" + formatMultiplier(lastResult.multiplier) + ") ★";
            } else {
                winText = "ВЫИГРЫШ! +" + formatMoney(lastResult.winnings) + "₽ (x" + formatMultiplier(lastResult.multiplier) + ")";
            }
            drawCenteredString(context, winText, cx, y + 4, bannerColor);
        } else {
            context.method_25294(guiLeft + 20, y, guiLeft + GUI_WIDTH - 20, y + 18, 0x30FF4444);
            // A loss shows the stored stake from the result, which is the amount startSpin
            // deducted.
            String loseText = "Проигрыш -" + formatMoney(lastResult.betAmount) + "₽";
            drawCenteredString(context, loseText, cx, y + 4, COLOR_RED);
        }
    }

    private void drawPayoutTable(class_332 context, int x, int y) {
        context.method_51433(this.field_22793, "Выплаты: ", x, y, COLOR_GOLD_DARK, false);

        // Three fixed lines of the payout table, spaced 10 pixels apart under the heading.
        int tableY = y + 11;
        // Строки таблицы выплат: тройки и пары
        String[] payouts = {
                "❼❼❼ x100  💎💎💎 x25  🔔🔔🔔 x10",
                "🍇🍇🍇 x5   🍋🍋🍋 x3   🍒🍒🍒 x2",
                "2 совп: ❼x5 💎x3 🔔x2 🍇x1.5 🍋x1 🍒x0.5"
        };
        for (String line : payouts) {
            context.method_51433(this.field_22793, line, x, tableY, 0xFF888888, false);
            tableY += 10;
        }
    }

    // === Утилиты отрисовки ===

    private void drawGradientRect(class_332 context, int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        // Fills the whole area with the top color, then paints the lower half with the bottom
        // color, giving two flat bands.
        context.method_25294(x1, y1, x2, y2, colorTop);
        context.method_25294(x1, y1 + (y2 - y1) / 2, x2, y2, colorBottom);
    }

    private void drawBorder(class_332 context, int x, int y, int w, int h, int color, int thickness) {
        // All four strips stay inside the w×h box, so the border is drawn inward and corners
        // overlap.
        context.method_25294(x, y, x + w, y + thickness, color);                         // Верх
        context.method_25294(x, y + h - thickness, x + w, y + h, color);                // Низ
        context.method_25294(x, y, x + thickness, y + h, color);                        // Лево
        context.method_25294(x + w - thickness, y, x + w, y + h, color);                // Право
    }

    private void drawCenteredString(class_332 context, String text, int centerX, int y, int color) {
        // Left edge is centerX minus half the measured width; an odd width rounds the text one
        // pixel to the left.
        int textWidth = this.field_22793.method_1727(text);
        context.method_51433(this.field_22793, text, centerX - textWidth / 2, y, color, true);
    }

    private int blendColor(int color1, int color2, float t) {
        // Linear interpolation per channel, with alpha forced opaque; green 0x44FF44 to gold
        // 0xFFD700 at t = 0.5 gives 0xFFA1EB22.
        int r1 = (color1 >> 16) & 0xFF, g1 = (color1 >> 8) & 0xFF, b1 = color1 & 0xFF;
        int r2 = (color2 >> 16) & 0xFF, g2 = (color2 >> 8) & 0xFF, b2 = color2 & 0xFF;
        int r = (int) (r1 + (r2 - r1) * t);
        int g = (int) (g1 + (g2 - g1) * t);
        int b = (int) (b1 + (b2 - b1) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static String formatMoney(long amount) {
        // Negative amounts are formatted by magnitude with a minus prefix, so -15000 becomes
        // "-15.0K".
        if (amount < 0) return "-" + formatPositive(-amount);
        return formatPositive(amount);
    }

    private static String formatPositive(long amount) {
        // 2,500,000 shows as "2.5M", 12,345 as "12.3K", and 9,999 stays "9999"; String.format uses
        // the default locale's decimal separator.
        if (amount >= 1_000_000) return String.format("%.1fM", amount / 1_000_000.0);
        if (amount >= 10_000) return String.format("%.1fK", amount / 1_000.0);
        return String.valueOf(amount);
    }

    private static String formatMultiplier(double mult) {
        // Whole multipliers print without a fraction, so 5.0 becomes "5", while 1.5 keeps one
        // decimal.
        if (mult == (long) mult) return String.valueOf((long) mult);
        return String.format("%.1f", mult);
    }

    private void playSound(class_3414 sound, float volume, float pitch) {
        // Plays the sound through the client's sound manager, passing the arguments to the factory
        // in pitch, volume order.
        class_310.method_1551().method_1483().method_4873(
                class_1109.method_4757(sound, pitch, volume));
    }

    @Override
    public void method_25432() {
        // Экран закрыт во время вращения — доводим его до конца, чтобы выплатить и сохранить результат
        if (spinning) {
            // Setting spinTicks to maxSpinTicks means the next tick increments it past every stop
            // tick, so one call lands all reels, pays out and saves.
            spinTicks = maxSpinTicks;
            method_25393();
        }
    }

    @Override
    public boolean method_25421() {
        // Returns a constant false for this flag.
        return false;
    }
}
