/*
 * Replays a space-separated list of move names on a sliding-tile board and reports whether the
 * tiles end in order. Each move shifts the blank (0), and TState.doMove copies the board, swaps
 * the blank with the tile it lands on and returns a new state. Earlier states and the caller's
 * start array are therefore left unchanged. A move off the board or an unknown name throws
 * AssertionError rather than returning false.
 */
package tests;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

/**
 * This file will check your solution to the tile puzzle.
 */
public class TileChecker {
    public enum Move {
        /**
         * The offsets move the blank, not a tile. LEFT moves the blank one column right so the
         * tile there slides left, and UP moves the blank to the next array row, which prints
         * below, so that tile slides up.
         */
        UP("up", 0, 1), DOWN("down", 0, -1), LEFT("left", 1, 0), RIGHT("right", -1, 0);

        private final int dx;
        private final int dy;
        private final String name;

        Move(String name, int dx, int dy) {
            this.name = name;
            this.dx = dx;
            this.dy = dy;
        }
    }

    private int[][] startTiles;
    private Point startZeroLoc;

    public TileChecker(int[][] startTiles) {
        this.startTiles = startTiles;
        // break leaves only the row loop, so with several zeros the last column holding one wins,
        // at its smallest row.
        for (int x = 0; x < startTiles[0].length; x++) {
            for (int y = 0; y < startTiles.length; y++) {
                if (startTiles[y][x] == 0) {
                    startZeroLoc = new Point(x, y);
                    break;
                }
            }
        }
    }

    public boolean checkSolution(String solutionString) {
        Map<String, Move> moves = new HashMap<String, Move>() {{ // Maps movenames to moves
            put(Move.UP.name, Move.UP);
            put(Move.DOWN.name, Move.DOWN);
            put(Move.LEFT.name, Move.LEFT);
            put(Move.RIGHT.name, Move.RIGHT);
        }};
        // (-1000, -1000) fills parentZero for the first state, which has no earlier blank
        // position.
        TState cs = new TState(startTiles, startZeroLoc, new Point(-1000, -1000), "");
        String[] names = solutionString.split(" ");

        for (String moveName : names) {
            Move move = moves.get(moveName);
            if (move == null) {
                throw new AssertionError("Badly named move " + moveName);
            }
            cs = cs.doMove(move);
        }
        return cs.isGoal();
    }

    private int[][] copyTiles(int[][] original) {
        int[][] ret = new int[original.length][];
        for (int t = 0; t < original.length; t++) {
            // Each row is cloned so that edits to the new board never reach the rows of the
            // previous state.
            ret[t] = original[t].clone();
        }
        return ret;
    }

    public class TState {
        private String path;
        private int[][] tiles;
        private Point parentZero;
        private Point zeroLoc;

        private TState(int[][] tiles, Point loc, Point parentLoc, String pathString) {
            this.tiles = tiles;
            this.zeroLoc = loc;
            this.parentZero = parentLoc;
            this.path = pathString;
        }

        public TState doMove(Move move) {
            Point newLoc = new Point(zeroLoc.x + move.dx, zeroLoc.y + move.dy);
            try {
                // The target cell is read before anything is copied, so an off-board move fails at
                // once. For example, a blank at (0,0) moving right gets x=-1, and the resulting
                // index exception becomes an AssertionError that shows the board.
                int next = tiles[newLoc.y][newLoc.x];
                int[][] newBoard = copyTiles(tiles);
                newBoard[this.zeroLoc.y][this.zeroLoc.x] = next;
                newBoard[newLoc.y][newLoc.x] = 0;
                return new TState(newBoard, newLoc, this.zeroLoc, path + move.name + " ");
            } catch (IndexOutOfBoundsException e) {
                throw new AssertionError("Illegal move " + move.name + " at state " + this.toString());
            }
        }

        public String toString() {
            StringBuilder ret = new StringBuilder();
            for (int[] row : tiles) {
                for (int i : row) {
                    if (i != 0) {
                        ret.append(i);
                    } else {
                        ret.append("_");
                    }
                    ret.append(" ");
                }
                // Every number or '_' is followed by a space, and the row's last space becomes a
                // newline. The final newline is dropped on return.
                ret.setCharAt(ret.length() - 1, '\n');
            }
            return ret.substring(0, ret.length() - 1);
        }

        public boolean isGoal() {
            // The goal is row-major order 0,1,2,… with the blank first, so on a 2x2 board the only
            // goal is [[0,1],[2,3]].
            int expected = 0;
            for (int[] row : tiles) {
                for (int i : row) {
                    if (expected != i) {
                        return false;
                    }
                    expected++;
                }
            }
            return true;
        }
    }
}
