/*
 * Checks SpinResult's payout from three symbols and a bet, without spinning. With a bet of 10:
 * three sevens pay 1000 and count as the jackpot, three diamonds pay 250 but are not a jackpot, a
 * pair of bells pays 20, and no match pays 0 and is no win.
 */
package com.valtavik;

import static com.valtavik.SlotMachine.Symbol.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SlotMachineTest {

    @Test
    void threeOfAKind() {
        SlotMachine.SpinResult jackpot = new SlotMachine.SpinResult(SEVEN, SEVEN, SEVEN, 10);
        assertEquals(1000, jackpot.winnings);
        assertTrue(jackpot.isJackpot);
        assertEquals(SlotMachine.MatchType.THREE_OF_A_KIND, jackpot.matchType);

        SlotMachine.SpinResult diamonds = new SlotMachine.SpinResult(DIAMOND, DIAMOND, DIAMOND, 10);
        assertEquals(250, diamonds.winnings);
        assertFalse(diamonds.isJackpot);
    }

    @Test
    void pairInEachPositionIsPaidByItsSymbol() {
        // The pair sits at reels 1–2, then 2–3, then 1 and 3; each case pays the same 20 for
        // bells, so the pair's position does not change the payout.
        SlotMachine.Symbol[][] pairs = {{BELL, BELL, GRAPE}, {GRAPE, BELL, BELL}, {BELL, GRAPE, BELL}};
        for (SlotMachine.Symbol[] reels : pairs) {
            SlotMachine.SpinResult result = new SlotMachine.SpinResult(reels[0], reels[1], reels[2], 10);
            assertEquals(20, result.winnings);
            assertEquals(SlotMachine.MatchType.TWO_OF_A_KIND, result.matchType);
        }
        // With a bet of 3, a cherry pair pays 2, so the payout depends on the symbol of the pair.
        assertEquals(2, new SlotMachine.SpinResult(CHERRY, CHERRY, LEMON, 3).winnings);
    }

    @Test
    void noMatchPaysNothing() {
        SlotMachine.SpinResult result = new SlotMachine.SpinResult(CHERRY, LEMON, SEVEN, 10);
        assertEquals(0, result.winnings);
        assertFalse(result.isWin);
        assertEquals(SlotMachine.MatchType.NONE, result.matchType);
    }
}
