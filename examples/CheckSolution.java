import java.util.Arrays;
import tests.MazeChecker;
import tests.TileChecker;

/**
 * Checks one solution with the real checkers and prints "solved", "not solved", or the checker's
 * message at the first illegal or badly named move.
 *
 * <pre>
 * java -cp target/classes examples/CheckSolution.java maze examples/maze.txt "up up"
 * java -cp target/classes examples/CheckSolution.java tile "1 0 2/3 4 5/6 7 8" "right"
 * </pre>
 */
public class CheckSolution {
    public static void main(String[] args) {
        if (args.length != 3 || !(args[0].equals("maze") || args[0].equals("tile"))) {
            System.err.println("usage: CheckSolution maze <maze file> <moves>"
                    + " | tile \"<row>/<row>/...\" <moves>");
            System.exit(2);
        }
        try {
            boolean solved;
            if (args[0].equals("maze")) {
                solved = new MazeChecker(args[1]).checkSolution(args[2]);
            } else {
                // Rows are split by '/', numbers by spaces.
                int[][] board = Arrays.stream(args[1].split("/"))
                        .map(row -> Arrays.stream(row.trim().split(" +")).mapToInt(Integer::parseInt).toArray())
                        .toArray(int[][]::new);
                solved = new TileChecker(board).checkSolution(args[2]);
            }
            System.out.println(solved ? "solved" : "not solved");
        } catch (AssertionError e) {
            System.out.println(e.getMessage());
        }
    }
}
