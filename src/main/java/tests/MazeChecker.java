/*
 * Reads a maze from a text grid or from given points, then replays a space-separated list of move
 * names from the start cell and returns whether the walk ends on the goal. The constructors fill
 * the shared start, goal, blocked and bound fields. checkSolution builds a chain of MState
 * objects, where each doMove checks the new cell through isAllowed against those outer fields. An
 * unknown move name or an illegal step throws AssertionError instead of returning false, and the
 * message for an illegal step includes the board drawn by MState.toString.
 */
package tests;

import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * This file will check your solution to the Maze problem.
 */
public class MazeChecker {
    private Point startLoc;
    private Point goalLoc;
    /**
     * isAllowed compares a cell against each entry with a linear scan, so order and duplicates
     * here make no difference.
     */
    private Point[] blocked;
    public int maxX, maxY;

    /**
     * UP has a positive dy because y counts upward from the bottom line of the maze file, which
     * the text constructor gives y=0.
     */
    public enum Move {
        UP("up", 0, 1), DOWN("down", 0, -1), LEFT("left", -1, 0), RIGHT("right", 1, 0);

        private final int dx;
        private final int dy;
        private final String name;

        Move(String name, int dx, int dy) {
            this.name = name;
            this.dx = dx;
            this.dy = dy;
        }
    }

    public MazeChecker(Point startLoc, Point goalLoc, Point[] blocked, int maxX, int maxY) {
        this.startLoc = startLoc;
        this.goalLoc = goalLoc;
        this.blocked = blocked;
        this.maxX = maxX;
        this.maxY = maxY;
    }


    public MazeChecker(String inputFile) {
        try (Scanner sc = new Scanner(new File(inputFile))) {
            Point start = null;
            Point goal = null;
            ArrayList<Point> tempBlocked = new ArrayList<>();
            int x=0, y, width=0;
            ArrayList<String> input = new ArrayList<>();
            // hasNext looks for a token, so trailing lines holding only whitespace are never read,
            // while blank lines between rows are kept as rows.
            while(sc.hasNext()) {
                input.add(sc.nextLine());
            }
            // The first line read gets the highest y, so y grows upward: in a three-line file the
            // top line is y=2 and the bottom line is y=0.
            y = input.size()-1;
            for (String s : input) {
                int rowLength = s.length();
                width = Math.max(width, rowLength);
                for (x = 0; x < s.length(); x++) {
                    char c = s.charAt(x);
                    // If several '@' or 'G' cells appear, the one scanned last wins, which is the
                    // lowest row and then the rightmost cell in it.
                    switch (c) {
                        case '@':
                            start = new Point(x, y);
                            break;
                        case 'G':
                            goal = new Point(x, y);
                            break;
                        case 'X':
                            tempBlocked.add(new Point(x, y));
                            break;
                    }
                }
                y--;
            }
            startLoc = start;
            goalLoc = goal;
            blocked = tempBlocked.toArray(new Point[tempBlocked.size()]);
            // maxX is the last column index of the widest line; shorter lines end in floor.
            maxX = width - 1;
            maxY = input.size() - 1;
        } catch (IOException e) {
            System.err.printf("Cannot open file %s%n", inputFile);
            throw new UncheckedIOException(e);
        }
    }

    public boolean checkSolution(String solutionString) {
        Map<String, Move> moves = new HashMap<String, Move>() {{ // Maps movenames to moves
            put(Move.UP.name, Move.UP);
            put(Move.DOWN.name, Move.DOWN);
            put(Move.LEFT.name, Move.LEFT);
            put(Move.RIGHT.name, Move.RIGHT);
        }};
        // The parent starts far outside any grid, so the first move can never count as stepping
        // back.
        MState cs = new MState(startLoc, new Point(-1000, -1000), "");
        // Moves must be separated by single spaces, because an empty solution or a double space
        // yields an empty name that is rejected as badly named.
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

    /**
     * Both bounds are inclusive, so valid cells run from 0 to maxX and from 0 to maxY.
     */
    private boolean isAllowed(Point p){
        if (p.x < 0 || p.x > maxX || p.y <0 || p.y > maxY) {
            return false;
        }
        for (Point b : blocked) {
            if (b.equals(p)) {
                return false;
            }
        }
        return true;
    }

    public class MState {
        private Point loc;
        private Point parentLoc;
        private String path;

        private MState(Point loc, Point parent, String cPath) {
            this.loc = loc;
            this.parentLoc = parent;
            this.path = cPath;
        }

        public MState doMove(Move move) {
            Point p = new Point(loc.x + move.dx, loc.y + move.dy);
            // A move back onto the cell just left is rejected, so stepping back and forth directly
            // throws instead of wasting moves.
            if (!parentLoc.equals(p) && isAllowed(p)) {
                return new MState(p, loc, path + move.name + " ");
            } else {
                throw new AssertionError("Illegal move " + move.name + " at state " + this.toString());
            }
        }

        public String toString() {
            StringBuilder ret = new StringBuilder();
            // The grid is indexed [y][x], and rows are appended from the highest y down to
            // reproduce the file's layout. '@' is written after 'G', so it hides the goal when
            // standing on it, and the trailing newline is cut on return.
            String[][] mat = new String[maxY + 1][maxX + 1];
            for (String[] ar : mat) {
                Arrays.fill(ar, "_");
            }
            for (Point b : blocked) {
                mat[b.y][b.x] = "X";
            }
            mat[goalLoc.y][goalLoc.x] = "G";
            mat[loc.y][loc.x] = "@";
            for (int t = mat.length - 1; t >= 0; t--) {
                for (String s : mat[t]) {
                    ret.append(s);
                }
                ret.append("\n");
            }
            return ret.substring(0, ret.length() - 1);
        }

        public boolean isGoal() {
            return loc.equals(goalLoc);
        }

    }
}
