/*
 * TileChecker tests in which a move names the direction a tile slides into the blank, 0.
 * checkSolution reports whether the moves end in row-major order with the blank first, or throws
 * on an impossible or unknown move.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TileCheckerTest {
    @Test
    void boardIsSolvedOnlyWhenMovesEndOnGoal() {
        TileChecker checker = new TileChecker(new int[][] {{1, 4, 2}, {3, 0, 5}, {6, 7, 8}});
        assertTrue(checker.checkSolution("down right"));
        assertFalse(checker.checkSolution("right down"));
        // Traced: left gives 2 0/3 1, up gives 2 1/3 0, right gives 2 1/0 3, and down gives 0 1/2
        // 3.
        assertTrue(new TileChecker(new int[][] {{0, 2}, {3, 1}}).checkSolution("left up right down"));
    }

    @Test
    void moveOffTheBoardIsIllegalAndShowsTheBoard() {
        TileChecker checker = new TileChecker(new int[][] {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}});
        AssertionError error = assertThrows(AssertionError.class, () -> checker.checkSolution("down"));
        assertEquals("Illegal move down at state _ 1 2\n3 4 5\n6 7 8", error.getMessage());
        assertThrows(AssertionError.class, () -> checker.checkSolution("right"));
    }

    @Test
    void badlyNamedMoveIsRejected() {
        TileChecker checker = new TileChecker(new int[][] {{1, 0}, {2, 3}});
        // Right alone already reaches 0 1/2 3, yet the unknown word after it still throws.
        AssertionError error = assertThrows(AssertionError.class, () -> checker.checkSolution("right slide"));
        assertEquals("Badly named move slide", error.getMessage());
    }
}
