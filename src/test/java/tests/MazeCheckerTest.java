/*
 * Tests for MazeChecker that build mazes either from a text file written into a JUnit temporary
 * directory or from points, then pass space-separated move lists to checkSolution. A legal list
 * returns whether it ends on the goal. A wall, the edge, a reversed step or an unknown move name
 * throws AssertionError instead.
 */
package tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MazeCheckerTest {
    @TempDir
    Path folder;

    /** The first row is the top of the maze: start bottom-left, goal top-left, a wall in the middle. */
    private MazeChecker fileMaze() throws IOException {
        Path file = folder.resolve("maze.txt");
        // In the file, G marks the goal, @ the start, X a wall and dots open cells.
        Files.writeString(file, "G..\n.X.\n@..\n");
        return new MazeChecker(file.toString());
    }

    @Test
    void mazeFromFileIsSolvedOnlyWhenMovesEndOnGoal() throws IOException {
        MazeChecker maze = fileMaze();
        assertTrue(maze.checkSolution("up up"));
        assertTrue(maze.checkSolution("right right up up left left"));
        // One up stops on the middle-left cell, which is legal but short of the goal, so the
        // result is false rather than an error.
        assertFalse(maze.checkSolution("up"));
    }

    @Test
    void mazeFromPointsIsSolvedOnlyWhenMovesEndOnGoal() {
        MazeChecker maze = new MazeChecker(new Point(0, 0), new Point(2, 2),
                new Point[] {new Point(1, 1)}, 2, 2);
        assertTrue(maze.checkSolution("up up right right"));
        assertFalse(maze.checkSolution("up up right"));
    }

    @Test
    void wallEdgeAndStepBackAreIllegalAndTheMessageShowsTheBoard() throws IOException {
        MazeChecker maze = fileMaze();
        AssertionError wall = assertThrows(AssertionError.class, () -> maze.checkSolution("right up"));
        // Right then up runs into the X; the message board shows @ where it stood before the
        // rejected move and _ for open cells.
        assertEquals("Illegal move up at state G__\n_X_\n_@_", wall.getMessage());
        assertThrows(AssertionError.class, () -> maze.checkSolution("left"));
        assertThrows(AssertionError.class, () -> maze.checkSolution("right right right"));
        assertThrows(AssertionError.class, () -> maze.checkSolution("up down"));
    }

    @Test
    void badlyNamedMoveIsRejected() throws IOException {
        AssertionError error = assertThrows(AssertionError.class,
                () -> fileMaze().checkSolution("up jump"));
        assertEquals("Badly named move jump", error.getMessage());
    }
}
