package com.valtavik;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Слот-машина из 3 барабанов.
 * Логика генерации выигрышных комбинаций.
 */
@Environment(EnvType.CLIENT)
public class SlotMachine {

    // === Символы на барабанах (с весами для баланса) ===
    @Environment(EnvType.CLIENT)
    public enum Symbol {
        /**
         * Weights must add up to TOTAL_WEIGHT (21). Cherry comes up with chance 6/21 (about 28.6%)
         * and seven with 1/21 (about 4.8%).
         */
        CHERRY("🍒", 6),    // частый — меньшая выплата
        LEMON("🍋", 5),     // часто
        GRAPE("🍇", 4),     // средне
        BELL("🔔", 3),      // редко
        DIAMOND("💎", 2),   // очень редко
        SEVEN("❼", 1);      // редкий — джекпот

        public final String emoji;
        public final int weight;

        Symbol(String emoji, int weight) {
            this.emoji = emoji;
            this.weight = weight;
        }
    }

    // Общий вес всех символов
    private static final int TOTAL_WEIGHT = 21; // 6+5+4+3+2+1

    private static final Random random = new Random();

    /**
     * Генерирует случайный символ на барабане с учётом весов
     */
    public static Symbol spinReel() {
        // r runs from 0 to 20: 0–5 is cherry, 6–10 lemon, 11–14 grape, 15–17 bell, 18–19 diamond
        // and 20 seven.
        int r = random.nextInt(TOTAL_WEIGHT);
        int cumulative = 0;
        for (Symbol s : Symbol.values()) {
            cumulative += s.weight;
            if (r < cumulative) {
                return s;
            }
        }
        // Reached only if the weights add up to less than TOTAL_WEIGHT.
        return Symbol.CHERRY;
    }

    /**
     * Результат одного вращения
     */
    @Environment(EnvType.CLIENT)
    public static class SpinResult {
        public final Symbol reel1, reel2, reel3;
        public final long winnings;        // Итоговый выигрыш
        public final long betAmount;       // Размер ставки
        public final double multiplier;    // Множитель выигрыша
        public final boolean isWin;        // Любой выигрыш
        public final boolean isJackpot;    // Три семёрки
        public final MatchType matchType;  // Тип совпадения

        public SpinResult(Symbol r1, Symbol r2, Symbol r3, long bet) {
            this.reel1 = r1;
            this.reel2 = r2;
            this.reel3 = r3;
            this.betAmount = bet;

            // Определяем выигрыш
            int multTenths = calculateMultiplier(r1, r2, r3);
            this.multiplier = multTenths / 10.0;
            // The product is computed in long before dividing. For example, bet 15 with a cherry
            // pair (5) gives 75 / 10 = 7.5, which rounds to 8.
            this.winnings = Math.round(bet * multTenths / 10.0);
            // Any pair counts as a win, even a cherry pair that returns half the bet.
            this.isWin = multTenths > 0;

            // Джекпот — три семерки подряд
            this.isJackpot = (r1 == Symbol.SEVEN && r2 == Symbol.SEVEN && r3 == Symbol.SEVEN);

            // Определяем тип совпадения
            if (r1 == r2 && r2 == r3) {
                // Worked out separately from calculateMultiplier; both must use the same matching
                // rules.
                this.matchType = MatchType.THREE_OF_A_KIND;
            } else if (r1 == r2 || r2 == r3 || r1 == r3) {
                this.matchType = MatchType.TWO_OF_A_KIND;
            } else {
                this.matchType = MatchType.NONE;
            }
        }
    }

    @Environment(EnvType.CLIENT)
    public enum MatchType {
        NONE,              // Нет совпадений
        TWO_OF_A_KIND,     // Два совпадения
        THREE_OF_A_KIND    // Три совпадения
    }

    /**
     * Рассчитывает множитель на основе выпавших символов.
     * Возвращает множитель × 10 (для целочисленной математики).
     */
    private static int calculateMultiplier(Symbol s1, Symbol s2, Symbol s3) {
        // Ищем совпадающий символ
        boolean match3 = false;
        boolean match2 = false;
        Symbol matchSymbol = null;

        // The triple is checked first. Without a triple, three reels can hold at most one pair, so
        // the order of the pair checks does not matter.
        if (s1 == s2 && s2 == s3) {
            match3 = true;
            matchSymbol = s1;
        } else if (s1 == s2) {
            match2 = true;
            matchSymbol = s1;
        } else if (s2 == s3) {
            match2 = true;
            matchSymbol = s2;
        } else if (s1 == s3) {
            match2 = true;
            matchSymbol = s1;
        }

        if (match3) {
            // The switch has no default, so a new Symbol without a case here will not compile.
            return switch (matchSymbol) {
                case SEVEN  -> 1000;   // × 100 — джекпот
                case DIAMOND -> 250;   // × 25
                case BELL   -> 100;    // × 10
                case GRAPE  -> 50;     // × 5
                case LEMON  -> 30;     // × 3
                case CHERRY -> 20;     // × 2
            };
        } else if (match2) {
            return switch (matchSymbol) {
                case SEVEN  -> 50;     // × 5
                case DIAMOND -> 30;    // × 3
                case BELL   -> 20;     // × 2
                case GRAPE  -> 15;     // × 1.5
                case LEMON  -> 10;     // × 1
                case CHERRY -> 5;      // × 0.5
            };
        }

        return 0; // Нет выигрыша
    }

    /**
     * Полный цикл вращения: генерирует 3 результата и возвращает SpinResult
     */
    public static SpinResult spin(long betAmount) {
        // The reels are drawn independently. Three sevens come up with chance 1/9261.
        Symbol r1 = spinReel();
        Symbol r2 = spinReel();
        Symbol r3 = spinReel();
        return new SpinResult(r1, r2, r3, betAmount);
    }
}
